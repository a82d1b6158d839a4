/*
 * Declares a rare main-hand enchantment with three levels whose item check accepts only pickaxes
 * and shovels.
 */
package com.miroro.forge.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BulldozerEnchantment extends Enchantment {

    public BulldozerEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 3; // Max Level 3
    }

    /**
     * The test is by item class, so any subclass of PickaxeItem or ShovelItem passes, while other
     * digger-category items such as axes fail.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof PickaxeItem || stack.m_41720_() instanceof ShovelItem;
    }
}
