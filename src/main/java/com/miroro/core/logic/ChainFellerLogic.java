package com.miroro.core.logic;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * ChainFellerLogic - Pure Java class for Chain Feller logic.
 * 
 * Finds the positions connected to the block broken, through any of their 26 neighbours.
 */
public class ChainFellerLogic {

    public record BlockPosCore(int x, int y, int z) {
    }

    /**
     * Searches breadth-first from the origin for positions accepted by isLog.
     * 
     * @param origin    The block broken. It is not in the list: the caller breaks it first.
     * @param maxBlocks The most positions returned.
     * @param maxRadius How far x and z may lie from the origin's.
     * @param isLog     Whether a position belongs to the tree.
     * @return The connected positions, nearest first.
     */
    public static List<BlockPosCore> getTreeBlocks(BlockPosCore origin, int maxBlocks, int maxRadius,
            Predicate<BlockPosCore> isLog) {
        List<BlockPosCore> found = new ArrayList<>();
        Set<BlockPosCore> visited = new HashSet<>(List.of(origin));
        Deque<BlockPosCore> queue = new ArrayDeque<>(List.of(origin));

        while (!queue.isEmpty()) {
            BlockPosCore current = queue.poll();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPosCore next = new BlockPosCore(current.x() + dx, current.y() + dy, current.z() + dz);
                        if (Math.abs(next.x() - origin.x()) > maxRadius || Math.abs(next.z() - origin.z()) > maxRadius) {
                            continue;
                        }
                        if (!visited.add(next) || !isLog.test(next)) {
                            continue;
                        }
                        found.add(next);
                        if (found.size() >= maxBlocks) {
                            return found;
                        }
                        queue.add(next);
                    }
                }
            }
        }
        return found;
    }
}
