/*
 * Turns death, drop, experience, clone and damage events into the effects of several enchantments,
 * each gated by its own ModConfig switch and read with EnchantmentHelper from the relevant
 * main-hand or chest item. Soul Bound spans two events: on death its stacks move from the drops
 * into the dying player's inventory, and the death clone copies them to the new inventory. Frost
 * Arrow and Last Stand keep cooldowns as game-time deadlines in the victim's persistent data.
 * LivingDropsEvent and LivingHurtEvent each have two handlers here, with no order set between
 * them.
 */
package com.miroro.forge.handlers;

import com.miroro.forge.MiroRo;
import com.miroro.forge.config.ModConfig;

import java.util.Iterator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miroro")
public class CombatEvents {

    @SubscribeEvent
    public static void onMobDeath(LivingDropsEvent event) {
        if (!ModConfig.COLLECTOR_ENABLED.get()) return;

        // The weapon is whatever is in the killer's main hand when the drops are built.
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            int lvl = EnchantmentHelper.m_44843_(MiroRo.COLLECTOR.get(), weapon);
            // A float draw below 0.04 passes, so about 1 kill in 25 yields an egg; entity types
            // with no spawn egg get nothing.
            if (lvl > 0) {
                // 4% chance to drop an egg
                if (event.getEntity().m_9236_().f_46441_.m_188501_() < 0.04f) {
                    LivingEntity victim = event.getEntity();
                    SpawnEggItem egg = ForgeSpawnEggItem.fromEntityType(victim.m_6095_());
                    if (egg != null) {
                        event.getDrops().add(new ItemEntity(
                            victim.m_9236_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                            new ItemStack(egg)
                        ));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) {
        // Runs for any player death, whoever the killer; Soul Bound is checked first, so a stack
        // also carrying Void Curse is always kept, and the removed stack waits in the old
        // inventory for onPlayerClone.
        if (event.getEntity() instanceof Player player) {
            Iterator<ItemEntity> iterator = event.getDrops().iterator();
            while (iterator.hasNext()) {
                ItemEntity drop = iterator.next();
                ItemStack stack = drop.m_32055_();
                
                if (ModConfig.SOUL_BOUND_ENABLED.get() && EnchantmentHelper.m_44843_(MiroRo.SOUL_BOUND.get(), stack) > 0) {
                    player.m_150109_().m_36054_(stack);
                    iterator.remove(); // Remove from drops also!
                } 
                
                else if (ModConfig.VOID_CURSE_ENABLED.get() && EnchantmentHelper.m_44843_(MiroRo.VOID_CURSE.get(), stack) > 0) {
                    // Each cursed stack gets its own 0.5 draw from the player's random source;
                    // stacks that survive drop as usual.
                    if (player.m_217043_().m_188501_() < 0.5f) {
                        iterator.remove();
                    }
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!ModConfig.SOUL_BOUND_ENABLED.get()) return;
        // Non-death clones are skipped; on death every old-inventory slot whose stack has Soul
        // Bound is added to the new inventory, which relies on onPlayerDrops having put those
        // stacks back.
        if (event.isWasDeath()) {
            // Copy Soul Bound items from the old inventory to the respawned player
            for (int i = 0; i < event.getOriginal().m_150109_().m_6643_(); i++) {
                ItemStack stack = event.getOriginal().m_150109_().m_8020_(i);
                if (EnchantmentHelper.m_44843_(MiroRo.SOUL_BOUND.get(), stack) > 0) {
                    event.getEntity().m_150109_().m_36054_(stack);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (!ModConfig.ULTRA_EXP_ENABLED.get()) return;
        Player player = event.getAttackingPlayer();
        if (player != null) {
            ItemStack tool = player.m_21205_();
            int ultraExpLvl = EnchantmentHelper.m_44843_(MiroRo.ULTRA_EXP.get(), tool);
            // Level 1 gives 1.15, level 2 gives 1.30 and any higher level 1.50; the cast
            // truncates, so 10 experience at level 1 becomes 11 while 5 stays 5.
            if (ultraExpLvl > 0) {
                float multiplier = 1.0f + (ultraExpLvl == 1 ? 0.15f : (ultraExpLvl == 2 ? 0.30f : 0.50f));
                event.setDroppedExperience((int)(event.getDroppedExperience() * multiplier));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        
        // Repulsor
        if (ModConfig.REPULSOR_ENABLED.get()) {
            // Only the direct damager is tested; the frost branch below shows an arrow can be that
            // entity, and since an arrow is not a LivingEntity, ranged hits never trigger
            // knockback.
            if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
                ItemStack chestplate = victim.m_6844_(EquipmentSlot.CHEST);
                int repulsorLvl = EnchantmentHelper.m_44843_(MiroRo.REPULSOR.get(), chestplate);
                if (repulsorLvl > 0) {
                    // Level 1 gives 0.20 and every higher level 0.40, compared against a float
                    // draw from the victim's random source.
                    float chance = repulsorLvl == 1 ? 0.20f : 0.40f;
                    if (victim.m_217043_().m_188501_() < chance) {
                        attacker.m_147240_(
                            0.5, 
                            victim.m_20185_() - attacker.m_20185_(), 
                            victim.m_20189_() - attacker.m_20189_()
                        );
                    }
                }
            }
        }

        // Frost Arrow
        if (ModConfig.FROST_ARROW_ENABLED.get()) {
            if (event.getSource().m_7640_() instanceof AbstractArrow arrow) {
                if (arrow.m_19749_() instanceof LivingEntity shooter) {
                    // The item is read from the shooter's main hand when the arrow lands, not when
                    // it was shot.
                    ItemStack bow = shooter.m_21205_();
                    int frostLvl = EnchantmentHelper.m_44843_(MiroRo.FROST_ARROW.get(), bow);
                    if (frostLvl > 0) {
                        long currentTime = victim.m_9236_().m_46467_();
                        CompoundTag nbt = victim.getPersistentData();
                        // A missing key or a deadline at or before now allows the effects: a hit
                        // at game time 1000 applies two 100-tick effects, amplifier 0 at level 1,
                        // and blocks new ones until 1160, leaving 60 ticks with neither.
                        if (!nbt.m_128441_("FrostArrowCooldown") || nbt.m_128454_("FrostArrowCooldown") <= currentTime) {
                            victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 5, frostLvl - 1));
                            victim.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 20 * 5, frostLvl - 1));
                            nbt.m_128356_("FrostArrowCooldown", currentTime + 20 * 8);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLastStand(LivingHurtEvent event) {
        if (!ModConfig.LAST_STAND_ENABLED.get()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        int lvl = EnchantmentHelper.m_44843_(MiroRo.LAST_STAND.get(), chestplate);
        
        // Compares health minus the incoming amount with a fifth of max health: with max 20,
        // health 10 and a 7-point hit, 3 < 4 triggers; the damage itself is left unchanged.
        if (lvl > 0 && player.m_21223_() - event.getAmount() < player.m_21233_() * 0.2f) {
            // Cooldown to prevent spam (1 minute)
            long currentTime = player.m_9236_().m_46467_();
            CompoundTag nbt = player.getPersistentData();

            if (!nbt.m_128441_("LastStandCooldown") || nbt.m_128454_("LastStandCooldown") <= currentTime) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1)); // Strength II
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1)); // Speed II
                nbt.m_128356_("LastStandCooldown", currentTime + 20 * 60);
            }
        }
    }
}
