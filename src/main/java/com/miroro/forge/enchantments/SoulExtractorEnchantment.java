/*
 * Declares a very rare one-level main-hand enchantment whose item check passes for a single
 * vanilla item, matched through the stack rather than by the instanceof tests used elsewhere.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SoulExtractorEnchantment extends Enchantment {

    public SoulExtractorEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }

    /**
     * Because this is an exact item match, other items of the digger category fail.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_150930_(Items.f_42432_); // Only applies to this one item
    }

    @Override
    public boolean m_6591_() {
        return true; // Treasure Enchantment
    }
}
