// Stand-in for Minecraft's ItemLike: an item, or a block as its item.
package net.minecraft.world.item;

public interface ItemLike {
    Item m_5456_();
}
