package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * ArmorEvents.onArmorTick reads this from the head slot only and gives Night Vision while it is
 * worn.
 */
public class NightOwlEnchantment extends Enchantment {

    public NightOwlEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, new EquipmentSlot[] { EquipmentSlot.HEAD });
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }
}
