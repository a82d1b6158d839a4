/*
 * Declares a rare main-hand enchantment of the digger category whose two numeric overrides return
 * constants, and whose compatibility check rejects one vanilla enchantment on top of whatever the
 * base class rejects.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class AutoSmeltEnchantment extends Enchantment {

    public AutoSmeltEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }

    @Override
    public int m_6183_(int level) {
        // The level argument is ignored, so every level gets 20.
        return 20; // Minimum cost
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Cannot be combined with Silk Touch
        return super.m_5975_(other) && other != Enchantments.f_44985_;
    }
}
