/*
 * Declares a very rare one-level enchantment for breakable items in any equipment slot;
 * CombatEvents keeps such stacks out of a dying player's drops and hands them to the respawned
 * player.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SoulBoundEnchantment extends Enchantment {

    public SoulBoundEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }

    @Override
    public boolean m_6591_() {
        return true; // Treasure Enchantment
    }
}
