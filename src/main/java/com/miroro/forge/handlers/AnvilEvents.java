package com.miroro.forge.handlers;

import com.miroro.forge.config.ModConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miroro")
public class AnvilEvents {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // When disabled, cost and output pass through exactly as the event arrived.
        if (!ModConfig.ANVIL_FIX_ENABLED.get()) return;

        // Cap anvil cost at 39 levels
        if (event.getCost() >= 40) {
            // Any cost of 40 or more becomes 39; lower costs are untouched.
            event.setCost(39);
        }

        // Reset repair cost on the result to prevent it from climbing further
        ItemStack output = event.getOutput();
        if (!output.m_41619_()) {
            // Changes the event's output stack in place; an empty output is skipped.
            output.m_41742_(0);
        }
    }
}
