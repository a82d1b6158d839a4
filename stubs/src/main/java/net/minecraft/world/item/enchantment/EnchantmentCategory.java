// Stand-in for Minecraft's EnchantmentCategory: which items an enchantment goes on.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    DIGGER(item -> item instanceof DiggerItem),
    WEAPON(item -> item instanceof SwordItem),
    ARMOR_CHEST(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.CHEST),
    ARMOR_HEAD(item -> item instanceof ArmorItem armor && armor.slot == EquipmentSlot.HEAD),
    BOW(item -> item instanceof BowItem),
    /**
     * A null item gives false here, where Minecraft's check would throw.
     */
    BREAKABLE(item -> item != null && item.durability > 0);

    private final Predicate<Item> accepts;

    EnchantmentCategory(Predicate<Item> accepts) { this.accepts = accepts; }

    public boolean canEnchant(Item item) { return accepts.test(item); }
}
