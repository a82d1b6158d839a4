// Stand-in for Minecraft's Block: its tags, hardness (negative = unbreakable), drop (itself unless given, or with
// Silk Touch) and XP.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final Item item = new Item(0);
    private final BlockState state = new BlockState(this);
    public final float hardness;
    public final Set<TagKey<Block>> tags;
    public ItemLike drop = this;
    public int xp;

    @SafeVarargs
    public Block(float hardness, TagKey<Block>... tags) {
        this.hardness = hardness;
        this.tags = Set.of(tags);
    }

    /** Sets what the block drops (null: nothing) and the XP it gives. */
    public Block drops(ItemLike drop, int xp) {
        this.drop = drop;
        this.xp = xp;
        return this;
    }

    public Item m_5456_() { return item; }
    public BlockState m_49966_() { return state; }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
            Entity entity, ItemStack tool) {
        Block block = state.m_60734_();
        // No loot table is rolled here, unlike Minecraft: Fortune, the entity and the position are
        // ignored, and a null drop stays empty even with Silk Touch.
        ItemLike drop = block.drop != null && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0 ? block : block.drop;
        return drop == null ? new ArrayList<>() : new ArrayList<>(List.of(new ItemStack(drop)));
    }

    /** dropResources: pops the drops rolled with this entity and tool. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity,
            ItemStack tool) {
        for (ItemStack stack : m_49874_(state, (ServerLevel) level, pos, blockEntity, entity, tool)) m_49840_(level, pos, stack);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (stack.m_41619_()) return;
        // Spawned at the block's exact centre, unlike Minecraft, which adds a random offset and
        // checks the block-drops game rule.
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }
}
