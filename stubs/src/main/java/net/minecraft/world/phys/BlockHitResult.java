// Stand-in for Minecraft's BlockHitResult: a ray's hit and the face it entered.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;

    public BlockHitResult(Type type, Direction direction) {
        super(type);
        this.direction = direction;
    }

    public Direction m_82434_() { return direction; }
}
