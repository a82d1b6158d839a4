// Stand-in for Minecraft's Item: an item with its durability (0 = not damageable).
package net.minecraft.world.item;

public class Item implements ItemLike {
    public final int durability;

    public Item(int durability) { this.durability = durability; }

    public Item m_5456_() { return this; }
}
