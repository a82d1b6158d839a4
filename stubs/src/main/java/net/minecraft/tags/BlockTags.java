// Stand-in for Minecraft's BlockTags: logs, leaves, dirt and the tags that say which tool mines a block.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13106_ = new TagKey<>("logs");
    public static final TagKey<Block> f_13035_ = new TagKey<>("leaves");
    public static final TagKey<Block> f_144274_ = new TagKey<>("dirt");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = new TagKey<>("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_AXE = new TagKey<>("mineable/axe");
}
