// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod reads.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static final EquipmentSlot[] MAINHAND = { EquipmentSlot.MAINHAND };
    public static final Enchantment f_44985_ = new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, MAINHAND); // silk touch
    public static final Enchantment f_44987_ = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, MAINHAND); // fortune
}
