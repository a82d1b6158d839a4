// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    /**
     * Durability alone sets this tool, unlike Minecraft's, which takes a tier.
     */
    public PickaxeItem(int durability) { super(durability, BlockTags.MINEABLE_WITH_PICKAXE); }
}
