/*
 * Adds one tooltip line for each enchantment on the hovered stack whose registry id passes the
 * m_135827_() check against MiroRo.MODID. The line is built from the key "enchantment.miroro."
 * plus the id's m_135815_() plus ".desc". The Mod.EventBusSubscriber annotation registers the
 * static handler, which keeps no state between events.
 */
package com.miroro.forge.handlers;

import com.miroro.forge.MiroRo;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "miroro")
public class TooltipEvents {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Enchanted books list their stored enchantments here too. Enchantments of other mods and
        // vanilla ones add no line.
        for (Enchantment enchantment : EnchantmentHelper.m_44831_(event.getItemStack()).keySet()) {
            // A null id is skipped by the check below rather than dereferenced.
            ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
            if (id != null && id.m_135827_().equals(MiroRo.MODID)) {
                event.getToolTip().add(Component.m_237115_("enchantment.miroro." + id.m_135815_() + ".desc"));
            }
        }
    }
}
