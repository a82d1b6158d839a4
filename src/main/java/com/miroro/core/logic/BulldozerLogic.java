package com.miroro.core.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * BulldozerLogic - Pure Java class for Bulldozer logic.
 * 
 * Returns a list of block positions relative to the block hit, based on the
 * face struck and the size mode.
 */
public class BulldozerLogic {

    public record RelativePos(int x, int y, int z) {
    }

    /**
     * Calculates the list of block positions to break based on the face hit and
     * size mode.
     * 
     * @param level    The Bulldozer enchantment level.
     * @param sideHit  The face struck (0: Bottom, 1: Top, 2: North, 3: South, 4:
     *                 West, 5: East).
     * @param sizeMode 1 for a single row on the struck face, 3 or more for three
     *                 layers deep, otherwise a full 3x3 on the struck face.
     * @return List of relative positions.
     */
    public static List<RelativePos> getBlocksToBreak(int level, int sideHit, int sizeMode) {
        List<RelativePos> pos = new ArrayList<>();
        // Even faces step +1 and odd faces step -1 along the depth axis, so later layers go away
        // from the struck face. For example, hitting Top (1) gives layers at y = 0, -1 and -2.
        int dir = (sideHit % 2 == 0) ? 1 : -1; // Depth direction

        // Size mode 3 or more = 3 layers (depth 0 to 2), otherwise 1 layer (depth 0)
        int maxD = (sizeMode >= 3) ? 3 : 1;

        // The list holds 26 entries with three layers, 8 for a single 3x3 layer, and 2 in size
        // mode 1. The hit block itself is never included.
        for (int d = 0; d < maxD; d++) {
            for (int u = -1; u <= 1; u++) {
                for (int v = -1; v <= 1; v++) {
                    // Skip the block the player actually hit in the first layer
                    if (d == 0 && u == 0 && v == 0) {
                        continue;
                    }

                    // Size mode 1: only the row through the hit block in the first layer
                    if (sizeMode == 1 && d == 0 && v != 0) {
                        // In size mode 1 the row runs along u. That is x for the top, bottom,
                        // north and south faces, but y (a vertical column) for the west and east
                        // faces.
                        continue;
                    }

                    // Convert u,v,d to x,y,z based on sideHit face
                    if (sideHit <= 1) {
                        // Y is depth: sideHit 0 (Bottom), sideHit 1 (Top)
                        pos.add(new RelativePos(u, d * dir, v));
                    } else if (sideHit <= 3) {
                        // Z is depth: sideHit 2 (North), sideHit 3 (South)
                        pos.add(new RelativePos(u, v, d * dir));
                    } else {
                        // X is depth: sideHit 4 (West), sideHit 5 (East)
                        pos.add(new RelativePos(d * dir, u, v));
                    }
                }
            }
        }

        return pos;
    }
}
