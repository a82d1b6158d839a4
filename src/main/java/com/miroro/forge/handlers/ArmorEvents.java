/*
 * Gives any living entity whose head-slot item carries Night Owl a 300-tick effect, while that
 * config switch is on. Work runs only on ticks where the world's game time is a multiple of 20, so
 * the effect is renewed long before it runs out and stays unbroken while the item is worn, lapsing
 * within 300 ticks of removal.
 */
package com.miroro.forge.handlers;

import com.miroro.forge.MiroRo;
import com.miroro.forge.config.ModConfig;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miroro")
public class ArmorEvents {

    @SubscribeEvent
    public static void onArmorTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        
        // Optimization: only check every 20 ticks (1 second)
        if (entity.m_9236_().m_46467_() % 20 != 0) return;

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        
        // Night Owl
        if (ModConfig.NIGHT_OWL_ENABLED.get()) {
            int nightOwlLvl = EnchantmentHelper.m_44843_(MiroRo.NIGHT_OWL.get(), helmet);
            // Level 0 covers an empty or unenchanted head slot; the effect uses amplifier 0 with
            // particles hidden and its icon shown.
            if (nightOwlLvl > 0) {
                // Give short duration that will be refreshed
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false, true));
            }
        }
    }
}
