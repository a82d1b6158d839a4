/*
 * Declares a rare chest armor enchantment with two levels; CombatEvents.onLivingHurt reads it to
 * knock a living hitter back, with the chance set by level.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class RepulsorEnchantment extends Enchantment {

    public RepulsorEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[] { EquipmentSlot.CHEST });
    }

    @Override
    public int m_6586_() {
        return 2; // Max Level 2 (20% and 40% chance)
    }
}
