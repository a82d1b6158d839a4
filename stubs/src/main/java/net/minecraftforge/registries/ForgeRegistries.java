// Stand-in for Forge's ForgeRegistries: the enchantment and block registries, and those named by key only.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    /** Registries by key, such as the creative tabs'. */
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();
}
