/*
 * Declares a very rare one-level chest armor enchantment; CombatEvents.onLastStand grants two
 * effects when a hit would leave the wearing player below a fifth of max health.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LastStandEnchantment extends Enchantment {

    public LastStandEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[] { EquipmentSlot.CHEST });
    }

    @Override
    public int m_6586_() {
        return 1;
    }
}
