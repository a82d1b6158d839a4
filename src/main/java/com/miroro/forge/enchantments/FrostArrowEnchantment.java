package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * CombatEvents.onLivingHurt reads this from the shooter's main hand when the arrow hits and uses
 * level - 1 as the effects' amplifier.
 */
public class FrostArrowEnchantment extends Enchantment {

    public FrostArrowEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BOW, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 2; // Max Level 2
    }
}
