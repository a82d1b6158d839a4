// Stand-in for Minecraft's SmeltingRecipe: an input item, its result and the XP it gives.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(Item input, ItemStack result, float experience) {
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public float m_43750_() { return experience; }
}
