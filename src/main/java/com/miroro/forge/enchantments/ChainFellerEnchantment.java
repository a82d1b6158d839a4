/*
 * Declares a rare main-hand enchantment with two levels, limited to axes both by its general item
 * check and at the enchanting table, with costs that rise per level.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ChainFellerEnchantment extends Enchantment {

    public ChainFellerEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 2; // Max Level 2
    }

    /**
     * Adds 10 per level: level 1 gives 15, level 2 gives 25.
     */
    @Override
    public int m_6183_(int level) {
        return 5 + (level * 10);
    }

    /**
     * Always 20 above the other cost: 35 at level 1, 45 at level 2.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem;
    }
}
