// Stand-in for Minecraft's Direction: the six faces, indexed 0..5 in this order.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int m_122411_() { return ordinal(); }
}
