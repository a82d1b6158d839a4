/*
 * Handles server-side breaks of Blocks.f_50085_ while Soul Extractor is enabled. If the held item
 * is Items.f_42432_ carrying the enchantment, the handler spawns that block as an item at the
 * block centre and consumes the tool. It then cancels the event and clears the position itself.
 */
package com.miroro.forge.handlers;

import com.miroro.forge.MiroRo;
import com.miroro.forge.config.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SpawnerEvents {
    @SubscribeEvent
    public static void onSpawnerBreak(BlockEvent.BreakEvent event) {
        if (!ModConfig.SOUL_EXTRACTOR_ENABLED.get()) return;
        if (event.getLevel().m_5776_()) return;
        if (!event.getState().m_60713_(Blocks.f_50085_)) return;

        ItemStack tool = event.getPlayer().m_21205_();
        if (tool.m_150930_(Items.f_42432_) && EnchantmentHelper.m_44843_(MiroRo.SOUL_EXTRACTOR.get(), tool) > 0) {
            Level world = (Level) event.getLevel();
            BlockPos pos = event.getPos();

            world.m_7967_(new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(Blocks.f_50085_)));
            
            // Consume the tool
            tool.m_41774_(1);
            event.getPlayer().m_21190_(event.getPlayer().m_7655_());
            
            // Cancelling stops the normal break from running, so the block is dealt with by the
            // m_46961_ call with false just after.
            event.setCanceled(true);
            world.m_46961_(pos, false);
        }
    }
}
