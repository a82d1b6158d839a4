/*
 * Checks the loaded mod as a whole through Scene: the thirteen registered enchantments in order,
 * the creative tab's books, the TOML config file and the Cloth Config screen that edits it, and
 * which items each enchantment accepts. The order from enchantments() is also the row order of the
 * acceptance table, so the two must change together. The config tests rewrite the shared config
 * file and restore it in finally blocks, so later tests read the original toggles.
 */
package com.miroro.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.miroro.forge.config.ModConfig;

import host.ModHost;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class MiroRoTest {
    /**
     * Building a Scene triggers its static initialiser, which loads the mod before any test body
     * reads a registry.
     */
    private final Scene scene = new Scene();

    private static List<Enchantment> enchantments() {
        return MiroRo.ENCHANTMENTS.getEntries().stream().map(RegistryObject::get).toList();
    }

    @Test
    void theHostRegistersThirteenEnchantmentsTheHandlersAndTheConfig() {
        // The key set prints in registration order, so adding or moving an enchantment changes
        // this string as well as the rows of accepted below.
        assertEquals("[miroro:bulldozer, miroro:auto_smelt, miroro:chain_feller, miroro:soul_extractor, miroro:collector, "
                + "miroro:soul_bound, miroro:void_curse, miroro:magnetize, miroro:night_owl, miroro:ultra_exp, "
                + "miroro:repulsor, miroro:frost_arrow, miroro:last_stand]", ForgeRegistries.ENCHANTMENTS.entries.keySet().toString());
        assertEquals(enchantments(), List.copyOf(ForgeRegistries.ENCHANTMENTS.entries.values()));
        assertTrue(ModConfig.BULLDOZER_ENABLED.get());
        AnvilUpdateEvent anvil = new AnvilUpdateEvent(ItemStack.EMPTY, 40);
        MinecraftForge.EVENT_BUS.post(anvil);
        // A cost of 40 comes back as 39, which shows the anvil handler is on the bus;
        // CombatEventsTest sees the same cap for 45.
        assertEquals(39, anvil.getCost());
    }

    @Test
    void theCreativeTabHoldsABookForEveryLevel() {
        CreativeModeTab tab = (CreativeModeTab) ForgeRegistries.BY_KEY.get(Registries.f_279569_)
                .getValue(new ResourceLocation("miroro", "miroro_tab"));
        assertEquals("MiroRo Enchantments", tab.title.getString());
        List<ItemStack> books = tab.contents();
        // There is one book per enchantment level. Each book is Items.f_42690_ holding a single
        // enchantment, and Bulldozer's books carry levels 1, 2 and 3 in that order.
        assertEquals(21, books.size());
        assertTrue(books.stream().allMatch(book -> book.m_150930_(Items.f_42690_) && book.enchantments.size() == 1));
        assertEquals(List.of(1, 2, 3), books.stream().map(book -> book.enchantments.get(MiroRo.BULLDOZER.get()))
                .filter(level -> level != null).toList());
    }

    @Test
    void theConfigFileHoldsCommentedTogglesAndAFalseOneTurnsItsFeatureOff() throws Exception {
        String toml = Files.readString(ModHost.configFile());
        // Only table headers start with '[' and they are joined with no separator, so the five
        // tables must appear in exactly this order.
        assertEquals("[Mining][Utility][Combat][Curses][Misc]", toml.lines().filter(l -> l.startsWith("[")).collect(Collectors.joining()));
        // Splitting gives one more piece than there are matches, hence the minus one. The file
        // holds 14 toggles, each under an '#Enable/Disable' comment and set to true.
        assertEquals(14, toml.split("#Enable/Disable [^\\n]*\\n\\s*\\w+Enabled = true").length - 1);

        // Only the file changes here; loadConfigs then rereads it so the mod sees the false value
        // before mining.
        Files.writeString(ModHost.configFile(), toml.replace("bulldozerEnabled = true", "bulldozerEnabled = false"));
        try {
            ModHost.loadConfigs();
            // Two f_50069_ blocks stand side by side. With Bulldozer off, the level 2 pickaxe
            // breaks only (0,0,0), so (1,0,0) remains.
            for (int x = 0; x <= 1; x++) scene.set(Blocks.f_50069_, x, 0, 0);
            scene.standOn(0, 0, 0, Scene.enchanted(new PickaxeItem(250), MiroRo.BULLDOZER, 2));
            scene.mine(0, 0, 0);
            assertEquals(Blocks.f_50069_, scene.block(1, 0, 0));
        } finally {
            // Restoring the text and reloading puts bulldozerEnabled back to true for other tests
            // that read the same file.
            Files.writeString(ModHost.configFile(), toml);
            ModHost.loadConfigs();
        }
    }

    @Test
    void theConfigScreenShowsTheTogglesAndSavesThemToTheFile() throws Exception {
        Screen parent = new Screen(Component.m_237115_("menu"));
        // Fetches the factory the mod registered as a ConfigScreenHandler extension point and
        // builds the screen on parent, passing null as the first argument.
        ClothConfigScreen screen = (ClothConfigScreen) ((ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.get()
                .extensionPoints.get(ConfigScreenHandler.ConfigScreenFactory.class).get()).screenFunction().apply(null, parent);
        assertEquals("MiroRo Settings", screen.title.getString());
        assertEquals(List.of("Mining & Digging", "Combat & Loot", "Utility & Protection", "Curses"),
                screen.categories.stream().map(category -> category.name.getString()).toList());
        List<BooleanToggleBuilder> toggles = screen.categories.stream().map((ConfigCategory c) -> c.entries).flatMap(List::stream).toList();
        // The screen shows 10 toggles while the file holds 14; every toggle starts on in both
        // value and defaultValue.
        assertEquals(10, toggles.size());
        assertTrue(toggles.stream().allMatch(toggle -> toggle.value && toggle.defaultValue));

        // Index 9 is the last toggle once the categories are flattened in order.
        BooleanToggleBuilder voidCurse = toggles.get(9);
        assertEquals("Curse of the Void", voidCurse.name.getString());
        voidCurse.value = false;
        try {
            screen.save();
            assertTrue(Files.readString(ModHost.configFile()).contains("voidCurseEnabled = false"));
        } finally {
            // Resetting the value and saving the spec writes true back to the file whether or not
            // the assertion passed.
            ModConfig.VOID_CURSE_ENABLED.set(true);
            ModConfig.SPEC.save();
        }
        assertSame(parent, screen.close());
    }

    @Test
    void eachEnchantmentTakesItsItemsFlagsAndExclusions() {
        // One mark a stack, in this order: pickaxe, shovel, axe, sword, bow, chestplate, helmet, golden pickaxe
        List<ItemStack> stacks = List.of(new PickaxeItem(250), new ShovelItem(250), new AxeItem(250), new SwordItem(250),
                new BowItem(384), new ArmorItem(EquipmentSlot.CHEST, 250), new ArmorItem(EquipmentSlot.HEAD, 250), Items.f_42432_)
                .stream().map((Item item) -> new ItemStack(item)).toList();
        // Row i gives, for enchantment i in registration order, which of the eight stacks it
        // accepts. For example, row 0 (bulldozer) reads xx.....x: the pickaxe, the shovel and the
        // eighth stack.
        List<String> accepted = List.of("xx.....x", "xxx....x", "..x.....", ".......x", "...x....", "xxxxxxxx", "xxxxxxxx",
                "xxxx...x", "......x.", "xxxx...x", ".....x..", "....x...", ".....x..");
        List<Enchantment> all = enchantments();
        for (int i = 0; i < all.size(); i++) {
            Enchantment enchantment = all.get(i);
            // The registry key is the failure message, so a mismatch names the enchantment whose
            // row differs.
            assertEquals(accepted.get(i), stacks.stream().map(s -> enchantment.m_6081_(s) ? "x" : ".").collect(Collectors.joining()),
                    ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        }
        // At the enchanting table, Chain Feller also accepts only the axe, the third stack.
        assertEquals("..x.....", stacks.stream().map(s -> MiroRo.CHAIN_FELLER.get().canApplyAtEnchantingTable(s) ? "x" : ".")
                .collect(Collectors.joining()));

        // Of the thirteen, exactly Soul Extractor, Collector and Soul Bound pass m_6591_, listed
        // in registration order; only Void Curse passes m_6589_.
        assertEquals(List.of(MiroRo.SOUL_EXTRACTOR.get(), MiroRo.COLLECTOR.get(), MiroRo.SOUL_BOUND.get()),
                all.stream().filter(Enchantment::m_6591_).toList());
        assertEquals(List.of(MiroRo.VOID_CURSE.get()), all.stream().filter(Enchantment::m_6589_).toList());

        Enchantment autoSmelt = MiroRo.AUTO_SMELT.get(), voidCurse = MiroRo.VOID_CURSE.get(), soulBound = MiroRo.SOUL_BOUND.get();
        // Each pair is checked in both directions through m_44695_. Auto Smelt fails against
        // Enchantments.f_44985_, Void Curse fails against Soul Bound, and Auto Smelt passes with
        // Bulldozer.
        assertFalse(autoSmelt.m_44695_(Enchantments.f_44985_) || Enchantments.f_44985_.m_44695_(autoSmelt));
        assertFalse(voidCurse.m_44695_(soulBound) || soulBound.m_44695_(voidCurse));
        assertTrue(autoSmelt.m_44695_(MiroRo.BULLDOZER.get()));
    }
}
