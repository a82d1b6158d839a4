// Stand-in for Forge's ForgeSpawnEggItem: the spawn egg of an entity type.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem {
    public static SpawnEggItem fromEntityType(EntityType type) { return SpawnEggItem.BY_TYPE.get(type); }
}
