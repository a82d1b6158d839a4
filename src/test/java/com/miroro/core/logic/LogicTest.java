/*
 * Runs the two pure logic classes without a game level. BulldozerLogic.getBlocksToBreak is checked
 * for several argument triples. ChainFellerLogic.getTreeBlocks is checked with predicates over
 * plain coordinates, both for which positions it connects and for its radius and count limits.
 */
package com.miroro.core.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.miroro.core.logic.BulldozerLogic.RelativePos;
import com.miroro.core.logic.ChainFellerLogic.BlockPosCore;

class LogicTest {

    @Test
    void bulldozerGivesTwoEightOrTwentySixOffsetsGoingAwayFromTheFace() {
        assertEquals(List.of(new RelativePos(-1, 0, 0), new RelativePos(1, 0, 0)), BulldozerLogic.getBlocksToBreak(1, 1, 1));
        assertEquals(8, BulldozerLogic.getBlocksToBreak(2, 2, 2).size());
        List<RelativePos> top = BulldozerLogic.getBlocksToBreak(3, 1, 3);
        assertEquals(26, top.size());
        assertTrue(top.stream().allMatch(p -> p.y() <= 0) && top.contains(new RelativePos(0, -2, 0)));
        assertTrue(BulldozerLogic.getBlocksToBreak(3, 4, 3).contains(new RelativePos(2, 0, 0)));
        assertTrue(BulldozerLogic.getBlocksToBreak(3, 3, 3).contains(new RelativePos(0, 0, -2)));
    }

    @Test
    void treeSearchFindsConnectedLogsWithoutTheOrigin() {
        // A trunk of 4 with a branch going diagonally, and a log 2 away that touches nothing
        List<BlockPosCore> logs = List.of(new BlockPosCore(0, 0, 0), new BlockPosCore(0, 1, 0), new BlockPosCore(0, 2, 0),
                new BlockPosCore(0, 3, 0), new BlockPosCore(1, 4, 1), new BlockPosCore(3, 0, 0));
        // The result is in breadth-first order: (0,1,0), (0,2,0), (0,3,0), then (1,4,1), which is
        // reached diagonally from (0,3,0). The origin is never added. (3,0,0) is at least two
        // apart on x from every other log, so no 26-neighbour step reaches it.
        List<BlockPosCore> found = ChainFellerLogic.getTreeBlocks(logs.get(0), 300, 5, logs::contains);
        assertEquals(List.of(logs.get(1), logs.get(2), logs.get(3), logs.get(4)), found);
    }

    @Test
    void treeSearchKeepsToTheRadiusAndTheCount() {
        BlockPosCore origin = new BlockPosCore(0, 0, 0);
        // Everything at y 0 is a log: the search spreads sideways until a limit stops it
        List<BlockPosCore> wide = ChainFellerLogic.getTreeBlocks(origin, 300, 5, p -> p.y() == 0);
        // Radius 5 allows x and z from -5 to 5, 11 values each, so there are 121 positions at y 0,
        // minus the origin.
        assertEquals(11 * 11 - 1, wide.size());
        // With maxBlocks 7, the search returns right after adding the seventh position, well
        // inside the radius.
        assertEquals(7, ChainFellerLogic.getTreeBlocks(origin, 7, 5, p -> p.y() == 0).size());
    }
}
