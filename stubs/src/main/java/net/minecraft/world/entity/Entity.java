// Stand-in for Minecraft's Entity: a position, size, look (pitch and yaw in degrees) and data in a level.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    public float width = 0.6f, height = 1.8f, pitch, yaw;
    public boolean crouching;
    public EntityType type;
    public Vec3 motion = new Vec3(0, 0, 0);

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public EntityType m_6095_() { return type; }
    /**
     * The eye sits at 0.9 of the height for every entity here; in Minecraft it depends on the
     * type, 0.85 by default.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + height * 0.9, z); }
    public boolean m_6047_() { return crouching; }
    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * partialTick is ignored here, while Minecraft blends the previous and current look by it.
     */
    public Vec3 m_20252_(float partialTick) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
