// Stand-in for Minecraft's BlockState: one per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public float m_60800_(Level level, BlockPos pos) { return block.hardness; }

    /**
     * Gives the block's fixed XP with Fortune and the random source ignored; Minecraft's ore
     * blocks roll it in a range.
     */
    public int getExpDrop(Level level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return silkTouch > 0 ? 0 : block.xp;
    }
}
