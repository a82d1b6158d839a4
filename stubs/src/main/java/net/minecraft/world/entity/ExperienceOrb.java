// Stand-in for Minecraft's ExperienceOrb: an orb holding an amount of XP.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        m_6034_(x, y, z);
        this.value = value;
    }
}
