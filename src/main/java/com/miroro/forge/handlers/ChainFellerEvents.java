/*
 * Fells a whole tree when a server player breaks a block of tag f_13106_ with a main-hand tool
 * carrying Chain Feller, unless m_6047_ holds for the player. ChainFellerLogic.getTreeBlocks
 * gathers positions from the origin, with limits 300 and 5, through a callback that tests each one
 * against the same tag in the live world. Planting spots and a check for tag f_13035_ blocks above
 * the gathered positions are done before anything breaks; only a match makes the handler cancel
 * the event and break everything itself, and level 2 also clears nearby f_13035_ blocks and
 * replants saplings.
 */
package com.miroro.forge.handlers;

import com.miroro.core.logic.ChainFellerLogic;
import com.miroro.forge.MiroRo;
import com.miroro.forge.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "miroro")
public class ChainFellerEvents {

    /**
     * Set only around the felling loop, so the nested break events fired by the player's own
     * breaks return early instead of starting new fellings.
     */
    private static boolean isWorking = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!ModConfig.CHAIN_FELLER_ENABLED.get()) return;
        if (isWorking) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        
        // Check if the broken block is a log
        if (!event.getState().m_204336_(BlockTags.f_13106_)) return;

        ItemStack tool = player.m_21205_();
        int level = EnchantmentHelper.m_44843_(MiroRo.CHAIN_FELLER.get(), tool);
        
        if (level > 0 && !player.m_6047_()) {
            Level world = player.m_9236_();
            BlockPos originPos = event.getPos();
            // Captured before the origin is broken, because replant needs this block's registry
            // name after the position no longer holds it.
            BlockState originState = world.m_8055_(originPos);

            List<ChainFellerLogic.BlockPosCore> blocks = ChainFellerLogic.getTreeBlocks(
                new ChainFellerLogic.BlockPosCore(originPos.m_123341_(), originPos.m_123342_(), originPos.m_123343_()),
                300, 5,
                pos -> world.m_8055_(new BlockPos(pos.x(), pos.y(), pos.z())).m_204336_(BlockTags.f_13106_)
            );

            // Gathered before breaking, while the ground can still be read; each spot is a trunk
            // position whose block below carries tag f_144274_.
            List<BlockPos> plantingSpots = new ArrayList<>();
            if (world.m_8055_(originPos.m_7495_()).m_204336_(BlockTags.f_144274_)) {
                plantingSpots.add(originPos.m_7949_());
            }

            boolean hasLeaves = false;
            for (ChainFellerLogic.BlockPosCore b : blocks) {
                BlockPos p = new BlockPos(b.x(), b.y(), b.z());
                if (world.m_8055_(p.m_7495_()).m_204336_(BlockTags.f_144274_)) {
                    plantingSpots.add(p.m_7949_());
                }
                if (!hasLeaves) {
                    for (int dy = 1; dy <= 6; dy++) {
                        if (world.m_8055_(p.m_6630_(dy)).m_204336_(BlockTags.f_13035_)) {
                            hasLeaves = true;
                            break;
                        }
                    }
                }
            }

            // Without a match the event goes ahead as a plain single-block break, so a column of
            // tagged blocks with no f_13035_ block within six above any of them is not felled.
            if (hasLeaves) {
                isWorking = true;
                event.setCanceled(true);
                world.m_46953_(originPos, true, player);

                for (ChainFellerLogic.BlockPosCore b : blocks) {
                    // Felling stops once the axe has broken.
                    if (tool.m_41619_()) break;
                    BlockPos target = new BlockPos(b.x(), b.y(), b.z());
                    // The player's own break wears the axe by one point for each extra block that
                    // actually breaks; failed breaks cost nothing.
                    if (player.f_8941_.m_9280_(target)) {
                        
                        // Level 2 Instant Leaf Clear
                        if (level >= 2) {
                            // The box spans x and z from -4 to 4 and y from -1 to 2 around each
                            // broken block, 9 by 4 by 9 = 324 positions, so a 300-block tree can
                            // test up to 97,200.
                            for (BlockPos lp : BlockPos.m_121940_(target.m_7918_(-4, -1, -4), target.m_7918_(4, 2, 4))) {
                                if (world.m_8055_(lp).m_204336_(BlockTags.f_13035_)) {
                                    world.m_46961_(lp, true);
                                }
                            }
                        }
                    }
                }
                
                // Planting waits until all breaks are done, because the spots are former trunk
                // positions that must be empty when replant tests them.
                if (level >= 2) {
                    for (BlockPos spot : plantingSpots) {
                        replant(world, spot, originState);
                    }
                }
                
                isWorking = false;
            }
        }
    }

    /**
     * Maps the log's registry path to a sapling in the minecraft namespace: oak_log becomes
     * oak_sapling and birch_wood becomes birch_sapling, while any path containing dark_oak maps
     * straight to dark_oak_sapling. A path with no such sapling, such as stripped_oak_log or one
     * from another namespace, is stopped by the null and Blocks.f_50016_ checks; a sapling is
     * placed with flag 3 only where the spot is empty.
     */
    private static void replant(Level world, BlockPos pos, BlockState logState) {
        String name = ForgeRegistries.BLOCKS.getKey(logState.m_60734_()).m_135815_();
        String saplingPath = name.contains("dark_oak") ? "dark_oak_sapling" : name.replace("_log", "_sapling").replace("_wood", "_sapling");
        Block sapling = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", saplingPath));
        if (sapling != null && sapling != Blocks.f_50016_ && world.m_8055_(pos).m_60795_()) {
            world.m_7731_(pos, sapling.m_49966_(), 3);
        }
    }
}
