/*
 * Drives the mod's combat, death, respawn, tick, anvil and tooltip handlers by posting hand-built
 * Forge events on MinecraftForge.EVENT_BUS, with a Scene's player and a bare LivingEntity as the
 * parties. Random rolls are fixed by assigning lambdas to scene.level.f_46441_ or player.random,
 * and time is fixed by setting scene.level.gameTime, so each threshold and cooldown is hit at a
 * known value. Each test gets a new Scene, player and zombie; the anvil test restores its config
 * toggle in a finally block.
 */
package com.miroro.forge.handlers;

import static com.miroro.forge.Scene.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.miroro.forge.MiroRo;
import com.miroro.forge.Scene;
import com.miroro.forge.config.ModConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

class CombatEventsTest {
    private final Scene scene = new Scene();
    private final ServerPlayer player = scene.player;
    private final LivingEntity zombie = new LivingEntity(scene.level);

    private void post(net.minecraftforge.eventbus.api.Event event) { MinecraftForge.EVENT_BUS.post(event); }

    @Test
    void ultraExpTwoOnTheKillersSwordTurnsSevenXpIntoNine() {
        player.equipment.put(EquipmentSlot.MAINHAND, enchanted(new SwordItem(250), MiroRo.ULTRA_EXP, 2));
        LivingExperienceDropEvent kill = new LivingExperienceDropEvent(zombie, player, 7);
        LivingExperienceDropEvent noPlayer = new LivingExperienceDropEvent(zombie, null, 7);
        post(kill);
        post(noPlayer);
        // Ultra Exp level 2 adds 30%, so 7 × 1.3 = 9.1 comes back as 9. The kill with a null
        // attacking player keeps its 7.
        assertEquals(List.of(9, 7), List.of(kill.getDroppedExperience(), noPlayer.getDroppedExperience()));
    }

    @Test
    void collectorAddsTheVictimsSpawnEggOnARollUnderFourPercent() {
        zombie.type = new EntityType();
        SpawnEggItem egg = new SpawnEggItem(zombie.type);
        player.equipment.put(EquipmentSlot.MAINHAND, enchanted(new SwordItem(250), MiroRo.COLLECTOR, 1));
        DamageSource byPlayer = new DamageSource(player, player);
        List<ItemEntity> drops = new ArrayList<>();
        // The roll 0.05 adds nothing and 0.03 adds the egg for zombie.type, so the cutoff lies
        // between them and exactly one egg drops across the two events.
        for (float roll : new float[] { 0.05f, 0.03f }) {
            scene.level.f_46441_ = () -> roll;
            post(new LivingDropsEvent(zombie, byPlayer, drops));
        }
        assertEquals(List.of(egg), drops.stream().map(drop -> drop.m_32055_().m_41720_()).toList());

        // No SpawnEggItem is made for this new EntityType, so even the 0.03 roll still held by the
        // level adds nothing.
        zombie.type = new EntityType();
        post(new LivingDropsEvent(zombie, byPlayer, drops));
        assertEquals(1, drops.size());
    }

    @Test
    void onDeathSoulBoundComesBackWithTheRespawnedPlayerAndVoidCursedStacksMayVanish() {
        ItemStack bound = enchanted(new SwordItem(250), MiroRo.SOUL_BOUND, 1);
        ItemStack cursedLost = enchanted(new SwordItem(250), MiroRo.VOID_CURSE, 1);
        ItemStack cursedKept = enchanted(new SwordItem(250), MiroRo.VOID_CURSE, 1);
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : List.of(bound, cursedLost, cursedKept)) drops.add(new ItemEntity(scene.level, 0, 0, 0, stack));
        // Rolls are handed out in order from the array: 0.4 makes cursedLost vanish and 0.6 keeps
        // cursedKept. The soul-bound sword also leaves the drops.
        float[] rolls = { 0.4f, 0.6f };
        int[] next = { 0 };
        player.random = () -> rolls[next[0]++];
        post(new LivingDropsEvent(player, new DamageSource(zombie, zombie), drops));
        assertEquals(List.of(cursedKept), drops.stream().map(ItemEntity::m_32055_).toList());

        ServerPlayer respawned = new ServerPlayer(scene.level);
        // After the drops event, the Clone event with its flag true gives respawned the soul-bound
        // stack at index 0 of its m_150109_().
        post(new PlayerEvent.Clone(respawned, player, true));
        assertEquals(bound, respawned.m_150109_().m_8020_(0));
    }

    @Test
    void repulsorPushesALivingAttackerAwayOnItsRollOnly() {
        player.equipment.put(EquipmentSlot.CHEST, enchanted(new ArmorItem(EquipmentSlot.CHEST, 250), MiroRo.REPULSOR, 1));
        zombie.m_6034_(-2, 0, 0);
        // A roll of 0.3 does not push, so the zombie's x motion stays 0.
        player.random = () -> 0.3f;
        post(new LivingHurtEvent(player, new DamageSource(zombie, zombie), 2));
        assertEquals(0, zombie.motion.x());

        player.random = () -> 0.1f;
        AbstractArrow arrow = new AbstractArrow(scene.level, zombie);
        // At 0.1, a hit whose direct source is the zombie's arrow still does not push. The
        // zombie's own hit from x -2 then sets its x motion to -0.5, along negative x.
        post(new LivingHurtEvent(player, new DamageSource(arrow, zombie), 2));
        assertEquals(0, zombie.motion.x());
        post(new LivingHurtEvent(player, new DamageSource(zombie, zombie), 2));
        assertEquals(-0.5, zombie.motion.x(), 1e-9);
    }

    @Test
    void frostArrowSlowsTheTargetThenWaitsOutItsCooldown() {
        player.equipment.put(EquipmentSlot.MAINHAND, enchanted(new BowItem(384), MiroRo.FROST_ARROW, 2));
        DamageSource arrowHit = new DamageSource(new AbstractArrow(scene.level, player), player);
        post(new LivingHurtEvent(zombie, arrowHit, 3));
        // Frost Arrow level 2 gives both effects amplifier 1 (level minus one) for 100 ticks.
        assertEquals(Map.of(MobEffects.f_19597_, new MobEffectInstance(MobEffects.f_19597_, 100, 1),
                MobEffects.f_19599_, new MobEffectInstance(MobEffects.f_19599_, 100, 1)), zombie.effects);

        zombie.effects.clear();
        // gameTime 159 still falls within the cooldown started by the first hit, so the second
        // arrow adds no effect.
        scene.level.gameTime = 159;
        post(new LivingHurtEvent(zombie, arrowHit, 3));
        assertTrue(zombie.effects.isEmpty());
    }

    @Test
    void lastStandGivesStrengthAndSpeedWhenAHitLeavesUnderAFifthOncePerMinute() {
        player.equipment.put(EquipmentSlot.CHEST, enchanted(new ArmorItem(EquipmentSlot.CHEST, 250), MiroRo.LAST_STAND, 1));
        player.health = 6;
        DamageSource hit = new DamageSource(zombie, zombie);
        // From health 6, a hit of 1 leaves 5 and does nothing. A hit of 3 leaves 3 and gives both
        // effects at amplifier 1 for 200 ticks, so the cutoff lies between 3 and 5.
        post(new LivingHurtEvent(player, hit, 1));
        assertTrue(player.effects.isEmpty());

        post(new LivingHurtEvent(player, hit, 3));
        assertEquals(Map.of(MobEffects.f_19600_, new MobEffectInstance(MobEffects.f_19600_, 200, 1),
                MobEffects.f_19596_, new MobEffectInstance(MobEffects.f_19596_, 200, 1)), player.effects);

        player.effects.clear();
        // 1199 ticks is one short of a minute at 20 ticks a second, so the third hit is still
        // inside the cooldown.
        scene.level.gameTime = 1199;
        post(new LivingHurtEvent(player, hit, 3));
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void nightOwlGivesNightVisionEveryTwentiethTick() {
        zombie.equipment.put(EquipmentSlot.HEAD, enchanted(new ArmorItem(EquipmentSlot.HEAD, 250), MiroRo.NIGHT_OWL, 1));
        scene.level.gameTime = 41;
        post(new LivingEvent.LivingTickEvent(zombie));
        // gameTime 41 is not a multiple of 20 and gives nothing; 40 is, and gives the f_19611_
        // effect for 300 ticks.
        assertTrue(zombie.effects.isEmpty());
        scene.level.gameTime = 40;
        post(new LivingEvent.LivingTickEvent(zombie));
        assertEquals(300, zombie.effects.get(MobEffects.f_19611_).duration());
    }

    @Test
    void anvilFixCapsTheCostAndClearsTheRepairCostUnlessTurnedOff() {
        ItemStack output = new ItemStack(new SwordItem(250));
        output.m_41742_(31);
        AnvilUpdateEvent anvil = new AnvilUpdateEvent(output, 45);
        ModConfig.ANVIL_FIX_ENABLED.set(false);
        try {
            post(anvil);
            // With the fix off, the cost 45 and the repair cost 31 set through m_41742_ pass
            // through unchanged.
            assertEquals(List.of(45, 31), List.of(anvil.getCost(), output.repairCost));
        } finally {
            ModConfig.ANVIL_FIX_ENABLED.set(true);
        }
        post(anvil);
        // Turned back on, the same event has its cost capped at 39 and the output's repair cost
        // set to 0.
        assertEquals(List.of(39, 0), List.of(anvil.getCost(), output.repairCost));
    }

    @Test
    void tooltipsDescribeThisModsEnchantmentsOnly() {
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(Enchantments.f_44985_, 1));
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(MiroRo.NIGHT_OWL.get(), 1));
        List<Component> lines = new ArrayList<>();
        post(new ItemTooltipEvent(book, lines));
        // The book holds Enchantments.f_44985_ and Night Owl, but only Night Owl adds a line, its
        // description.
        assertEquals(List.of("Gives Night Vision while worn."), lines.stream().map(Component::getString).toList());
    }
}
