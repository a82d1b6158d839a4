// Stand-in for Minecraft's Blocks: the blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block f_50016_ = new Block(0).drops(null, 0); // air
    /**
     * Stone and deepslate drop themselves here, where Minecraft's loot tables give their cobbled
     * forms.
     */
    public static final Block f_50069_ = new Block(1.5f, BlockTags.MINEABLE_WITH_PICKAXE); // stone
    public static final Block f_152550_ = new Block(3, BlockTags.MINEABLE_WITH_PICKAXE); // deepslate
    public static final Block f_50134_ = new Block(0.4f, BlockTags.MINEABLE_WITH_PICKAXE); // netherrack
    public static final Block f_49992_ = new Block(0.5f, BlockTags.MINEABLE_WITH_SHOVEL); // sand
    public static final Block f_49994_ = new Block(0.6f, BlockTags.MINEABLE_WITH_SHOVEL); // gravel
    public static final Block f_50493_ = new Block(0.5f, BlockTags.MINEABLE_WITH_SHOVEL, BlockTags.f_144274_); // dirt
    public static final Block f_50085_ = new Block(5, BlockTags.MINEABLE_WITH_PICKAXE).drops(null, 0); // spawner
}
