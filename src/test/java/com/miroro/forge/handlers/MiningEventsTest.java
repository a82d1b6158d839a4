/*
 * Breaks blocks through Scene.mine with enchanted pickaxes and checks three things: the blocks
 * left, the ItemEntity and ExperienceOrb entities in the level, and the tool. ironOre drops
 * rawIron, and each test adds the SmeltingRecipe entries it needs to the level's recipe list, so
 * Auto Smelt and SmeltHelper only smelt what that test set up. Claim is an event bus listener that
 * cancels breaks at one position.
 */
package com.miroro.forge.handlers;

import static com.miroro.forge.Scene.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.miroro.forge.MiroRo;
import com.miroro.forge.Scene;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

class MiningEventsTest {
    private final Scene scene = new Scene();
    private final Item rawIron = new Item(0), ironIngot = new Item(0);
    /**
     * Hardness 3 and mineable with a pickaxe, dropping rawIron with 0 as the experience argument;
     * the Ultra Exp test passes 10 there instead.
     */
    private final Block ironOre = new Block(3, BlockTags.MINEABLE_WITH_PICKAXE).drops(rawIron, 0);

    /**
     * Fills x and z from -1 to 1 for every y from minY to maxY, one 3×3 layer per y.
     */
    private void fill(Block block, int minY, int maxY) {
        for (int x = -1; x <= 1; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = -1; z <= 1; z++) scene.set(block, x, y, z);
    }

    /** A claimed position, as a protection mod guards it: breaking a block there is cancelled. */
    public static class Claim {
        static final Claim INSTANCE = new Claim();
        BlockPos pos;

        @SubscribeEvent
        public void onBreak(BlockEvent.BreakEvent event) {
            // Against a null pos, equals is false, so once pos is reset this listener cancels
            // nothing.
            if (event.getPos().equals(pos)) event.setCanceled(true);
        }
    }

    private List<Item> dropped() {
        return scene.all(ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).toList();
    }

    @Test
    void bulldozerTwoOnTheTopFaceBreaksTheLayerButWhatThePickaxeCannotMineOrIsClaimed() {
        fill(Blocks.f_50069_, -1, 0);
        scene.set(Blocks.f_50493_, 1, 0, 1);
        scene.set(new Block(-1, BlockTags.MINEABLE_WITH_PICKAXE), -1, 0, -1);
        ItemStack pickaxe = enchanted(new PickaxeItem(250), MiroRo.BULLDOZER, 2);
        scene.standOn(0, 0, 0, pickaxe);
        MinecraftForge.EVENT_BUS.register(Claim.INSTANCE);
        Claim.INSTANCE.pos = new BlockPos(-1, 0, 1);
        try {
            scene.mine(0, 0, 0);
        } finally {
            // Resetting in finally matters because Claim stays registered on the bus for later
            // tests.
            Claim.INSTANCE.pos = null;
        }

        // Of the nine blocks in the top layer, three stay: the f_50493_ block, the hardness -1
        // block and the claimed one at (-1,0,1). Six break, giving six drops and 6 damage; the
        // layer below is untouched.
        assertEquals(Blocks.f_50016_, scene.block(1, 0, -1));
        assertEquals(Blocks.f_50016_, scene.block(0, 0, 0));
        assertEquals(Blocks.f_50493_, scene.block(1, 0, 1));
        assertEquals(-1f, scene.block(-1, 0, -1).hardness);
        assertEquals(Blocks.f_50069_, scene.block(0, -1, 0));
        assertEquals(Blocks.f_50069_, scene.block(-1, 0, 1));
        assertEquals(6, pickaxe.damage);
        assertEquals(6, dropped().size());
    }

    @Test
    void bulldozerBreaksARowAtLevelOneAndACubeAwayFromTheFaceAtLevelThree() {
        fill(Blocks.f_50069_, -2, 0);
        scene.standOn(0, 0, 0, enchanted(new PickaxeItem(250), MiroRo.BULLDOZER, 1));
        scene.mine(0, 0, 0);
        // Level 1 on the top face breaks a row along x through the hit block, so (0,0,1) beside it
        // stays.
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50016_, Blocks.f_50069_),
                List.of(scene.block(-1, 0, 0), scene.block(0, 0, 0), scene.block(1, 0, 0), scene.block(0, 0, 1)));

        // Level 3, standing south of the cube and looking north at its south face
        fill(Blocks.f_50069_, -1, 1);
        scene.set(Blocks.f_50069_, 0, 0, -2);
        scene.standOn(0, -2, 3, enchanted(new PickaxeItem(250), MiroRo.BULLDOZER, 3));
        scene.player.m_6034_(0.5, 0.5 - 1.62, 3.5);
        scene.player.pitch = 0;
        scene.player.yaw = 180;
        // Level 3 breaks the 3×3 faces at z 1, 0 and -1, going away from the face hit, 27 blocks
        // in all; (0,0,-2) would be a fourth layer and stays.
        scene.mine(0, 0, 1);
        assertEquals(3 + 27, dropped().size()); // the row above, then the whole cube
        assertEquals(Blocks.f_50069_, scene.block(0, 0, -2));
    }

    @Test
    void sneakingWithBulldozerBreaksOnlyTheBlockHit() {
        fill(Blocks.f_50069_, 0, 0);
        scene.standOn(0, 0, 0, enchanted(new PickaxeItem(250), MiroRo.BULLDOZER, 2));
        // Crouching limits the level 2 break to the hit block, so (1,0,0) in the same layer stays.
        scene.player.crouching = true;
        scene.mine(0, 0, 0);
        assertEquals(Blocks.f_50016_, scene.block(0, 0, 0));
        assertEquals(Blocks.f_50069_, scene.block(1, 0, 0));
    }

    @Test
    void autoSmeltGivesTheSmeltedItemAndTheRecipeXpButNoneForTrashBlocks() {
        scene.level.m_7465_().recipes.add(new SmeltingRecipe(rawIron, new ItemStack(ironIngot), 1.0f));
        // Both recipes give 1.0 experience, yet only the ore yields an orb, of value 1. The
        // f_50069_ block is smelted to ironIngot by its own recipe but adds no orb.
        scene.level.m_7465_().recipes.add(new SmeltingRecipe(Blocks.f_50069_.m_5456_(), new ItemStack(ironIngot), 1.0f));
        scene.set(ironOre, 0, 0, 0);
        scene.set(Blocks.f_50069_, 5, 0, 0);
        ItemStack pickaxe = enchanted(new PickaxeItem(250), MiroRo.AUTO_SMELT, 1);
        scene.standOn(0, 0, 0, pickaxe);
        scene.mine(0, 0, 0);
        assertEquals(List.of(ironIngot), dropped());
        assertEquals(List.of(1), scene.all(ExperienceOrb.class).stream().map(orb -> orb.value).toList());

        scene.standOn(5, 0, 0, pickaxe);
        scene.mine(5, 0, 0);
        assertEquals(List.of(ironIngot, ironIngot), dropped());
        assertEquals(1, scene.all(ExperienceOrb.class).size());
    }

    @Test
    void silkTouchTurnsAutoSmeltOffAndTheBlockDropsItself() {
        scene.level.m_7465_().recipes.add(new SmeltingRecipe(rawIron, new ItemStack(ironIngot), 1.0f));
        scene.set(ironOre, 0, 0, 0);
        ItemStack pickaxe = enchanted(new PickaxeItem(250), MiroRo.AUTO_SMELT, 1);
        // Adding Enchantments.f_44985_ makes the ore drop its own m_5456_() item instead of
        // ironIngot, even though the rawIron recipe is present.
        pickaxe.enchant(Enchantments.f_44985_, 1);
        scene.standOn(0, 0, 0, pickaxe);
        scene.mine(0, 0, 0);
        assertEquals(List.of(ironOre.m_5456_()), dropped());
    }

    @Test
    void ultraExpTwoGivesOnePointThreeTimesTheBlockXp() {
        scene.set(new Block(3, BlockTags.MINEABLE_WITH_PICKAXE).drops(rawIron, 10), 0, 0, 0);
        ItemStack pickaxe = enchanted(new PickaxeItem(250), MiroRo.AUTO_SMELT, 1);
        pickaxe.enchant(MiroRo.ULTRA_EXP.get(), 2);
        // With the level's f_46441_ fixed at 0.5, the block's 10 experience times 1.3 for Ultra
        // Exp level 2 comes out as one orb of 13.
        scene.level.f_46441_ = () -> 0.5f;
        scene.standOn(0, 0, 0, pickaxe);
        scene.mine(0, 0, 0);
        assertEquals(13, scene.all(ExperienceOrb.class).get(0).value);
    }

    @Test
    void magnetizePullsItemsAndOrbsWithinFourBlocksALevel() {
        scene.set(Blocks.f_50069_, 0, 0, 0);
        scene.standOn(0, 0, 0, enchanted(new PickaxeItem(250), MiroRo.MAGNETIZE, 1));
        // The player stands at (0.5, 1, 0.5). This item and the orb sit 3 away, inside level 1's
        // 4-block reach; the far item is 10 away.
        ItemEntity near = new ItemEntity(scene.level, 3.5, 1, 0.5, new ItemStack(rawIron));
        ItemEntity far = new ItemEntity(scene.level, 10.5, 1, 0.5, new ItemStack(rawIron));
        ExperienceOrb orb = new ExperienceOrb(scene.level, 0.5, 1, 3.5, 5);
        List.of(near, far, orb).forEach(scene.level::m_7967_);
        scene.mine(0, 0, 0);

        // Pulled entities end at the player's position raised by 0.5 in y.
        assertEquals(List.of(0.5, 1.5, 0.5), List.of(near.m_20185_(), near.m_20186_(), near.m_20189_()));
        assertEquals(List.of(0.5, 1.5, 0.5), List.of(orb.m_20185_(), orb.m_20186_(), orb.m_20189_()));
        assertEquals(10.5, far.m_20185_());
    }

    @Test
    void soulExtractorTurnsASpawnerIntoItsItemAndUsesUpTheGoldenPickaxe() {
        scene.set(Blocks.f_50085_, 0, 0, 0);
        ItemStack pickaxe = enchanted(Items.f_42432_, MiroRo.SOUL_EXTRACTOR, 1);
        scene.standOn(0, 0, 0, pickaxe);
        scene.mine(0, 0, 0);
        // The f_50085_ block drops its own item, becomes f_50016_, and the tool's m_41619_() turns
        // true.
        assertEquals(List.of(Blocks.f_50085_.m_5456_()), dropped());
        assertTrue(pickaxe.m_41619_());
        assertEquals(Blocks.f_50016_, scene.block(0, 0, 0));

        // A second Scene gets its own level and player; the mod was already loaded by Scene's
        // static initialiser.
        Scene plain = new Scene();
        plain.set(Blocks.f_50085_, 0, 0, 0);
        ItemStack unenchanted = new ItemStack(Items.f_42432_);
        plain.standOn(0, 0, 0, unenchanted);
        plain.mine(0, 0, 0);
        // Without the enchantment, the same block drops nothing here and the tool's m_41619_()
        // stays false.
        assertTrue(plain.all(ItemEntity.class).isEmpty());
        assertFalse(unenchanted.m_41619_());
    }

    @Test
    void smeltHelperKeepsTheCountOrGivesBackTheInput() {
        scene.level.m_7465_().recipes.add(new SmeltingRecipe(rawIron, new ItemStack(ironIngot), 0.7f));
        ItemStack result = SmeltHelper.getSmeltedResult(new ItemStack(rawIron, 5), scene.level);
        // The smelted stack keeps the input count of 5.
        assertEquals(List.of(ironIngot, 5), List.of(result.m_41720_(), result.m_41613_()));
        ItemStack stone = new ItemStack(Blocks.f_50069_, 3);
        // This level has no recipe for f_50069_, so the input stack comes back equal to itself.
        assertEquals(stone, SmeltHelper.getSmeltedResult(stone, scene.level));
    }
}
