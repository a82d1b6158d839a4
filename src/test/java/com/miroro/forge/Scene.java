package com.miroro.forge;

import java.util.List;

import host.ModHost;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod loaded by the host once, and a server level with a player in it. */
public class Scene {
    public static final Block OAK_LOG = new Block(2, BlockTags.f_13106_, BlockTags.MINEABLE_WITH_AXE);
    public static final Block OAK_LEAVES = new Block(0.2f, BlockTags.f_13035_);
    public static final Block OAK_SAPLING = new Block(0);

    static {
        try {
            ModHost.load(MiroRo.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "oak_log"), OAK_LOG);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "oak_sapling"), OAK_SAPLING);
    }

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    /** A stack of the item with the enchantment at the level, as an enchanting table gives it. */
    public static ItemStack enchanted(Item item, RegistryObject<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment.get(), level);
        return stack;
    }

    /** The player stands on top of the block at (x, y, z), holds the tool and looks straight down at it. */
    public void standOn(int x, int y, int z, ItemStack tool) {
        player.m_6034_(x + 0.5, y + 1, z + 0.5);
        player.pitch = 90;
        player.equipment.put(EquipmentSlot.MAINHAND, tool);
    }

    /** The player breaks the block as the game does, through its game mode. */
    public void mine(int x, int y, int z) { player.f_8941_.m_9280_(new BlockPos(x, y, z)); }

    public void set(Block block, int x, int y, int z) { level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3); }

    public Block block(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    public <T extends Entity> List<T> all(Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
