// Stand-in for Minecraft's BlockEntity: a type only.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
