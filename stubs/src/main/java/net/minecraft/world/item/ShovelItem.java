// Stand-in for Minecraft's ShovelItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    /**
     * Takes durability alone, unlike Minecraft's, which takes a tier.
     */
    public ShovelItem(int durability) { super(durability, BlockTags.MINEABLE_WITH_SHOVEL); }
}
