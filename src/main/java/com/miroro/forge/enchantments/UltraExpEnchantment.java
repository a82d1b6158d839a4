package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * MiningEvents and CombatEvents give +15%, +30% and +50% XP by level, read from the mining tool
 * and from the killer's main hand.
 */
public class UltraExpEnchantment extends Enchantment {

    public UltraExpEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 3; // Max Level 3
    }

    /**
     * Accepts any DiggerItem or SwordItem, like Magnetize.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof DiggerItem || stack.m_41720_() instanceof SwordItem;
    }
}
