// Stand-in for Minecraft's SpawnEggItem: the egg of one entity type.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    /** Each egg by the entity type it spawns. */
    public static final Map<EntityType, SpawnEggItem> BY_TYPE = new HashMap<>();

    public SpawnEggItem(EntityType type) {
        super(0);
        BY_TYPE.put(type, this);
    }
}
