/*
 * Declares a rare main-hand enchantment with two levels whose item check accepts any DiggerItem or
 * SwordItem, so it reaches swords that the digger category given to the constructor does not.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MagnetizeEnchantment extends Enchantment {

    public MagnetizeEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 2; // Max Level 2
    }

    /**
     * Starts at 15 and adds 10 per level above 1: 15 at level 1, 25 at level 2.
     */
    @Override
    public int m_6183_(int level) {
        return 15 + (level - 1) * 10;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof DiggerItem || stack.m_41720_() instanceof SwordItem; // Digging tool or Sword
    }
}
