/*
 * Mines the lowest log of a four-log trunk built by tree() in a fresh Scene, with the player on
 * (1,0,0) holding a Chain Feller axe. It then reads five fixed spots through column() and the
 * axe's damage. The tests vary the enchantment level, whether leaves are placed, and the crouching
 * flag.
 */
package com.miroro.forge.handlers;

import static com.miroro.forge.Scene.OAK_LEAVES;
import static com.miroro.forge.Scene.OAK_LOG;
import static com.miroro.forge.Scene.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.miroro.forge.MiroRo;
import com.miroro.forge.Scene;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class ChainFellerEventsTest {
    private final Scene scene = new Scene();

    /** Dirt at y 0, a trunk from y 1 to 4, and leaves on top and beside it. */
    private void tree(boolean withLeaves) {
        scene.set(Blocks.f_50493_, 0, 0, 0);
        for (int y = 1; y <= 4; y++) scene.set(OAK_LOG, 0, y, 0);
        if (withLeaves) {
            scene.set(OAK_LEAVES, 0, 5, 0);
            scene.set(OAK_LEAVES, 2, 4, 0);
        }
    }

    /**
     * Reads the logs at y 1, 2 and 4, the top leaves at (0,5,0) and the side leaves at (2,4,0);
     * (0,3,0) is not read here.
     */
    private List<Block> column() {
        return List.of(scene.block(0, 1, 0), scene.block(0, 2, 0), scene.block(0, 4, 0), scene.block(0, 5, 0), scene.block(2, 4, 0));
    }

    @Test
    void aTreeWithLeavesFallsWholeForOneDurabilityAnExtraLog() {
        tree(true);
        ItemStack axe = enchanted(new AxeItem(250), MiroRo.CHAIN_FELLER, 1);
        scene.standOn(1, 0, 0, axe);
        scene.mine(0, 1, 0);
        // Level 1 turns every log read to f_50016_ and keeps both leaf blocks. Four logs break and
        // the axe takes 3 damage, one for each log beyond the one hit.
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50016_, OAK_LEAVES, OAK_LEAVES), column());
        assertEquals(3, axe.damage);
    }

    @Test
    void levelTwoClearsTheLeavesAndReplantsWhereALogStoodOnDirt() {
        tree(true);
        scene.standOn(1, 0, 0, enchanted(new AxeItem(250), MiroRo.CHAIN_FELLER, 2));
        scene.mine(0, 1, 0);
        // Level 2 turns both leaf blocks to f_50016_ as well. OAK_SAPLING takes (0,1,0), the
        // lowest log, which stood on the f_50493_ block.
        assertEquals(List.of(Scene.OAK_SAPLING, Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50016_), column());
    }

    @Test
    void withoutLeavesOrWhileSneakingOnlyTheBlockHitBreaks() {
        tree(false);
        scene.standOn(1, 0, 0, enchanted(new AxeItem(250), MiroRo.CHAIN_FELLER, 2));
        scene.mine(0, 1, 0);
        // Without leaves the chain does not run, and the log above the hit one stays.
        assertEquals(OAK_LOG, scene.block(0, 2, 0));

        scene.set(OAK_LEAVES, 0, 5, 0);
        scene.player.crouching = true;
        // With leaves back on top, crouching still limits the break to (0,2,0), so (0,3,0) stays a
        // log.
        scene.mine(0, 2, 0);
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50016_, OAK_LOG), List.of(scene.block(0, 1, 0), scene.block(0, 2, 0), scene.block(0, 3, 0)));
    }
}
