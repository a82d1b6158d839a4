// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Unlike Minecraft's axe, this one does not strip logs when used on them.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(int durability) { super(durability, BlockTags.MINEABLE_WITH_AXE); }
}
