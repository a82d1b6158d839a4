/*
 * Declares a very rare main-hand enchantment with one level, accepted only on swords;
 * CombatEvents.onMobDeath reads it to give a mob killed by the holder a chance to drop its spawn
 * egg.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CollectorEnchantment extends Enchantment {

    public CollectorEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 1; // Max Level 1
    }

    /**
     * Narrower than the weapon category passed to the constructor: only SwordItem and its
     * subclasses pass.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }

    @Override
    public boolean m_6591_() {
        return true; // Treasure Enchantment
    }
}
