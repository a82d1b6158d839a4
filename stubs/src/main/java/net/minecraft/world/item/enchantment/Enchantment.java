// Stand-in for Minecraft's Enchantment, with the game's defaults and Forge's enchanting-table check.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }

    private final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped here, unlike Minecraft, which keeps both.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    public boolean m_6591_() { return false; }
    public boolean m_6589_() { return false; }
}
