// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(); // movement speed
    public static final MobEffect f_19597_ = new MobEffect(); // movement slowdown
    public static final MobEffect f_19599_ = new MobEffect(); // dig slowdown
    public static final MobEffect f_19600_ = new MobEffect(); // damage boost
    public static final MobEffect f_19611_ = new MobEffect(); // night vision
}
