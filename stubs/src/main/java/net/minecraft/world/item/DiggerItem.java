// Stand-in for Minecraft's DiggerItem: the correct tool for the blocks carrying its mineable tag.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
    public final TagKey<Block> blocks;

    public DiggerItem(int durability, TagKey<Block> blocks) {
        super(durability);
        this.blocks = blocks;
    }
}
