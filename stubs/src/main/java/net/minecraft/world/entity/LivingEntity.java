// Stand-in for Minecraft's LivingEntity: equipment, effects, health and a random source.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public float health = 20;
    public RandomSource random = RandomSource.create();

    public LivingEntity(Level level) { super(level); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public float m_21223_() { return health; }
    /**
     * Always 20 here, where Minecraft reads the max health attribute.
     */
    public float m_21233_() { return 20; }
    public RandomSource m_217043_() { return random; }
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /**
     * Always replaces the old effect and accepts, while Minecraft merges with an existing effect
     * and can refuse it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /** A horizontal push of that strength, opposite to (x, z). */
    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        motion = new Vec3(-x / length * strength, 0, -z / length * strength);
    }

    /** In the game this only shows the item breaking: nothing here. */
    public void m_21190_(InteractionHand hand) {
    }
}
