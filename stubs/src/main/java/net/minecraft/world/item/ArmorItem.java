// Stand-in for Minecraft's ArmorItem: armour worn in one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, int durability) {
        super(durability);
        this.slot = slot;
    }
}
