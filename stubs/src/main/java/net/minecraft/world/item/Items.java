// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42690_ = new EnchantedBookItem();
    public static final Item f_42432_ = new PickaxeItem(32); // golden pickaxe
}
