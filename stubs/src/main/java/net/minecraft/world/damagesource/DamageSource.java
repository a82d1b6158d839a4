// Stand-in for Minecraft's DamageSource: the entity that hit (an arrow, say) and the one credited.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity directEntity, Entity causingEntity) {
    public Entity m_7640_() { return directEntity; }
    public Entity m_7639_() { return causingEntity; }
}
