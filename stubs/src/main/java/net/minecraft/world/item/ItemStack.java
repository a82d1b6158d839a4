// Stand-in for Minecraft's ItemStack: an item, its count, damage, repair cost and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    public int damage, repairCost;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public void m_41742_(int cost) { repairCost = cost; }
    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.repairCost = repairCost;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /**
     * Checks the tag only; Minecraft's DiggerItem also needs the tool's tier to be high enough for
     * the block.
     */
    public boolean m_41735_(BlockState state) {
        return item instanceof DiggerItem digger && state.m_204336_(digger.blocks);
    }

    /**
     * No Unbreaking roll and no creative-mode exemption here, unlike Minecraft, so every point of
     * amount counts.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item == null || item.durability <= 0) return;
        damage += amount;
        if (damage >= item.durability) {
            m_41774_(1);
            damage = 0;
            onBroken.accept(entity);
        }
    }
}
