/*
 * Takes over server-side block breaks when Bulldozer or AutoSmelt applies to the held tool.
 * onBlockBreak breaks the origin block through handleSingleBlock, then handles each BulldozerLogic
 * offset after posting a fresh break event for it, and finally cancels the original event.
 * handleSingleBlock spawns drops (smelted under AutoSmelt) and XP scaled by Ultra EXP. The static
 * isMining flag keeps those posted events from starting another area, and checkMagnet pulls nearby
 * drops at the end.
 */
package com.miroro.forge.handlers;

import com.miroro.core.logic.BulldozerLogic;
import com.miroro.forge.MiroRo;
import com.miroro.forge.config.ModConfig;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miroro")
public class MiningEvents {

    /**
     * Set only while onBlockBreak works through an area. The events it posts for extra blocks come
     * back into onBlockBreak, and this flag makes those nested calls return at once, so they
     * neither expand again nor get cancelled.
     */
    private static boolean isMining = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (isMining) return;
        if (event.getLevel().m_5776_()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        ItemStack tool = player.m_21205_();
        BlockState state = event.getState();

        if (!tool.m_41735_(state)) return;

        int bulldozerLvl = ModConfig.BULLDOZER_ENABLED.get() ? EnchantmentHelper.m_44843_(MiroRo.BULLDOZER.get(), tool) : 0;
        int autoSmeltLvl = ModConfig.AUTO_SMELT_ENABLED.get() ? EnchantmentHelper.m_44843_(MiroRo.AUTO_SMELT.get(), tool) : 0;
        
        // Shift bypass: If sneaking, ignore Bulldozer (but keep AutoSmelt)
        if (player.m_6047_()) {
            bulldozerLvl = 0;
        }

        // With neither effect active, the event is left uncancelled and the block breaks normally;
        // only the magnet runs.
        if (bulldozerLvl <= 0 && autoSmeltLvl <= 0) {
            checkMagnet(player, tool);
            return;
        }

        Level world = player.m_9236_();
        BlockPos originPos = event.getPos();

        // Raycast for orientation
        BlockHitResult hit = world.m_45547_(new ClipContext(
                player.m_146892_(),
                player.m_146892_().m_82549_(player.m_20252_(1.0f).m_82490_(5.0)),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));

        // side tells BulldozerLogic which face to lay the area against. A ray that hits no block
        // within 5 units falls back to 1.
        int side = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82434_().m_122411_() : 1; // Default to UP (1)

        isMining = true;

        // Break origin block
        handleSingleBlock(world, originPos, player, tool, autoSmeltLvl);

        if (bulldozerLvl > 0) {
            // Level 1 maps to mode 1 and level 2 to mode 2. Any level of 3 or more maps to mode 3,
            // so a level 5 tool still uses mode 3.
            int sizeMode = bulldozerLvl == 1 ? 1 :
                    bulldozerLvl == 2 ? 2 : 3;

            List<BulldozerLogic.RelativePos> offsets = BulldozerLogic.getBlocksToBreak(bulldozerLvl, side, sizeMode);

            for (BulldozerLogic.RelativePos offset : offsets) {
                BlockPos target = originPos.m_7918_(offset.x(), offset.y(), offset.z());
                // Each extra block gets its own break event, so a handler guarding the area can refuse it.
                if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, target, world.m_8055_(target), player))) continue;
                // A cancelled event makes post return true, so that one block is skipped while the
                // loop carries on.
                handleSingleBlock(world, target, player, tool, autoSmeltLvl);
            }
        }

        isMining = false;
        checkMagnet(player, tool);
        // The origin block was already broken and its drops spawned by handleSingleBlock, so
        // cancelling stops the normal break from acting on it a second time.
        event.setCanceled(true);
    }

    private static void handleSingleBlock(Level world, BlockPos pos, ServerPlayer player, ItemStack tool, int autoSmeltLvl) {
        BlockState state = world.m_8055_(pos);
        
        // Blocks with a negative m_60800_ value, and states the tool fails m_41735_ for, are left
        // in place with no drops, XP or tool call.
        if (state.m_60800_(world, pos) < 0.0F) return;
        if (!tool.m_41735_(state)) return;

        // Trash blocks check (Items without XP Value)
        boolean isTrashBlock = state.m_60713_(Blocks.f_50069_) || 
                               state.m_60713_(Blocks.f_152550_) ||
                               state.m_60713_(Blocks.f_50134_) || 
                               state.m_60713_(Blocks.f_49992_) || 
                               state.m_60713_(Blocks.f_49994_) || 
                               state.m_60713_(Blocks.f_50493_);

        int fortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
        int silk = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool);
        
        // Ultra EXP
        int ultraExpLvl = ModConfig.ULTRA_EXP_ENABLED.get() ? EnchantmentHelper.m_44843_(MiroRo.ULTRA_EXP.get(), tool) : 0;
        
        float xpToSpawn = 0;

        // Drops are computed first with m_49874_, and each one is smelted if a smelting recipe
        // accepts it. Any Silk Touch level sends the block down the plain path instead.
        if (autoSmeltLvl > 0 && silk <= 0) {
             List<ItemStack> drops = Block.m_49874_(state, (ServerLevel)world, pos, world.m_7702_(pos), player, tool);
             for (ItemStack drop : drops) {
                 Optional<SmeltingRecipe> recipe = world.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(drop), world);
                 if (recipe.isPresent()) {
                     ItemStack result = recipe.get().m_8043_(world.m_9598_()).m_41777_();
                     // The recipe result is copied and given the drop's count, so 3 raw drops
                     // become 3 smelted items rather than the recipe's own count.
                     result.m_41764_(drop.m_41613_());
                     Block.m_49840_(world, pos, result);
                     
                     if (!isTrashBlock) {
                        // XP is the recipe's m_43750_ value times the count. For example, 0.7 per
                        // item over 3 drops gives 2.1.
                        xpToSpawn += recipe.get().m_43750_() * drop.m_41613_();
                     }
                 } else {
                     Block.m_49840_(world, pos, drop);
                     if (!isTrashBlock) {
                        // A drop with no smelting recipe adds the block's getExpDrop, once for
                        // each such drop.
                        xpToSpawn += state.getExpDrop(world, world.f_46441_, pos, fortune, silk);
                     }
                 }
             }
             // Drops were spawned above, so the false flag is used here, as in the plain path
             // below.
             world.m_46953_(pos, false, player);
        } else {
             if (!isTrashBlock) {
                xpToSpawn += state.getExpDrop(world, world.f_46441_, pos, fortune, silk);
             }
             // Dropped with the tool, so Silk Touch and Fortune count.
             Block.m_49881_(state, world, pos, world.m_7702_(pos), player, tool);
             world.m_46953_(pos, false, player);
        }

        // Apply Ultra EXP
        if (xpToSpawn > 0 && ultraExpLvl > 0) {
            // Level 1: +15%, Level 2: +30%, Level 3: +50%
            float multiplier = 1.0f + (ultraExpLvl == 1 ? 0.15f : ultraExpLvl == 2 ? 0.30f : 0.50f);
            // Example: 2.1 XP at level 2 becomes 2.1 × 1.30 = 2.73. Every level above 2 gets the
            // 0.50 bonus.
            xpToSpawn *= multiplier;
        }

        if (xpToSpawn > 0) {
             // The cast drops the fraction. For 2.73, finalXp starts at 2 and becomes 3 when the
             // random draw is below 0.73.
             int finalXp = (int) xpToSpawn;
             // Probabilistic rounding for fractional XP
             if (world.f_46441_.m_188501_() < (xpToSpawn % 1)) {
                 finalXp++;
             }
             
             if (finalXp > 0) {
                ExperienceOrb orb = new ExperienceOrb(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, finalXp);
                world.m_7967_(orb);
             }
        }

        // Called once per handled block with 1. An area break therefore makes one call for the
        // origin plus one for each area block that got through the checks.
        tool.m_41622_(1, player, (p) -> {
            p.m_21190_(player.m_7655_());
        });
    }

    /**
     * Runs only when Magnetize is enabled in ModConfig and present on the tool. The radius is 4
     * per level, so level 2 reaches 8.
     */
    private static void checkMagnet(ServerPlayer player, ItemStack tool) {
        if (!ModConfig.MAGNETIZE_ENABLED.get()) return;
        int magLvl = EnchantmentHelper.m_44843_(MiroRo.MAGNETIZE.get(), tool);
        if (magLvl > 0) {
            double radius = 4.0 * magLvl;
            MagnetHelper.pullItems(player.m_9236_(), player, radius);
        }
    }
}
