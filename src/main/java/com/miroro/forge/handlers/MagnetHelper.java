/*
 * Pulls every ItemEntity and ExperienceOrb found inside an AABB built from the player and the
 * given radius to a point at the player's position, offset by 0.5 on the second coordinate. Each
 * call does one search for items and one for orbs, and nothing is kept between calls.
 */
package com.miroro.forge.handlers;

import java.util.List;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MagnetHelper {
    public static void pullItems(Level world, Player player, double radius) {
        AABB area = player.m_20191_().m_82400_(radius);
        
        // Pull items
        List<ItemEntity> items = world.m_45976_(ItemEntity.class, area);
        for (ItemEntity item : items) {
            item.m_6034_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
        }

        // Pull XP
        List<ExperienceOrb> orbs = world.m_45976_(ExperienceOrb.class, area);
        for (ExperienceOrb orb : orbs) {
            orb.m_6034_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
        }
    }
}
