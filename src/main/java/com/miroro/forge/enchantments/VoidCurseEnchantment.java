/*
 * Declares a very rare one-level enchantment for breakable items in any slot that cannot share an
 * item with the mod's soul-bound enchantment; CombatEvents deletes each marked stack from a dying
 * player's drops with a 0.5 chance.
 */
package com.miroro.forge.enchantments;

import com.miroro.forge.MiroRo;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VoidCurseEnchantment extends Enchantment {

    public VoidCurseEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }

    @Override
    public boolean m_6589_() {
        return true; // Curse
    }

    @Override
    public boolean m_6591_() {
        return false; // Not a treasure enchantment
    }

    /**
     * CombatEvents tests soul-bound first, so a stack holding both would be kept, not voided.
     */
    @Override
    protected boolean m_5975_(Enchantment other) {
        return super.m_5975_(other) && other != MiroRo.SOUL_BOUND.get();
    }
}
