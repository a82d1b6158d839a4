package com.miroro.core.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.miroro.core.logic.ChainFellerLogic.BlockPosCore;

class LogicTest {

    @Test
    void treeSearchFindsConnectedLogsWithoutTheOrigin() {
        // A trunk of 4 with a branch going diagonally, and a log 2 away that touches nothing
        List<BlockPosCore> logs = List.of(new BlockPosCore(0, 0, 0), new BlockPosCore(0, 1, 0), new BlockPosCore(0, 2, 0),
                new BlockPosCore(0, 3, 0), new BlockPosCore(1, 4, 1), new BlockPosCore(3, 0, 0));
        List<BlockPosCore> found = ChainFellerLogic.getTreeBlocks(logs.get(0), 300, 5, logs::contains);
        assertEquals(List.of(logs.get(1), logs.get(2), logs.get(3), logs.get(4)), found);
    }
}
