/*
 * Builds a Cloth Config screen of on/off toggles in four categories that edit ModConfig's switches
 * and save them back to the config file. Each toggle starts from its ForgeConfigSpec value's
 * get(), its save consumer calls that value's set(), and the saving runnable then writes the spec
 * out. Ten of ModConfig's fourteen flags get a toggle, and the grouping here is chosen separately
 * from ModConfig's push/pop sections.
 */
package com.miroro.forge.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen {
    /**
     * A new screen is built each time this is called, so every toggle shows the value current at
     * that moment rather than one cached earlier.
     */
    public static Screen create(Screen parent) {
        // The parent is the screen shown again when this one closes.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237115_("config.miroro.title"));

        // One entry builder is shared by all categories; it only creates entries and holds no
        // per-entry state.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The translation key doubles as the category identity, so asking again with the same key
        // yields the same category.
        ConfigCategory mining = builder
                .getOrCreateCategory(Component.m_237115_("config.miroro.category.mining_digging"));
        // The default of true matches the define() default in ModConfig, so the reset button
        // restores what a fresh file would hold; change both together.
        mining.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.bulldozer"),
                ModConfig.BULLDOZER_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.BULLDOZER_ENABLED::set)
                .build());
        mining.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.auto_smelt"),
                ModConfig.AUTO_SMELT_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.AUTO_SMELT_ENABLED::set)
                .build());
        // Shown under mining here although ModConfig stores this key in its Misc section; moving
        // an entry between screen categories does not change its key in the file.
        mining.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.anvil_fix"),
                ModConfig.ANVIL_FIX_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.ANVIL_FIX_ENABLED::set)
                .build());
        // Stored under Utility in ModConfig, yet listed with mining here.
        mining.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.chain_feller"),
                ModConfig.CHAIN_FELLER_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.CHAIN_FELLER_ENABLED::set)
                .build());

        ConfigCategory combat = builder.getOrCreateCategory(Component.m_237115_("config.miroro.category.combat_loot"));
        combat.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.collector"),
                ModConfig.COLLECTOR_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.COLLECTOR_ENABLED::set)
                .build());
        combat.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.soul_extractor"),
                ModConfig.SOUL_EXTRACTOR_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.SOUL_EXTRACTOR_ENABLED::set)
                .build());
        
        ConfigCategory utility = builder.getOrCreateCategory(Component.m_237115_("config.miroro.category.utility_protection"));
        utility.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.magnetize"),
                ModConfig.MAGNETIZE_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.MAGNETIZE_ENABLED::set)
                .build());
        utility.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.soul_bound"),
                ModConfig.SOUL_BOUND_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.SOUL_BOUND_ENABLED::set)
                .build());
        utility.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.night_owl"),
                ModConfig.NIGHT_OWL_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.NIGHT_OWL_ENABLED::set)
                .build());

        ConfigCategory curses = builder.getOrCreateCategory(Component.m_237115_("config.miroro.category.curses"));
        curses.addEntry(entryBuilder.startBooleanToggle(
                Component.m_237115_("config.miroro.void_curse"),
                ModConfig.VOID_CURSE_ENABLED.get())
                .setDefaultValue(true)
                .setSaveConsumer(ModConfig.VOID_CURSE_ENABLED::set)
                .build());

        // Runs after the save consumers, writing the values they set to the config file; without
        // it changes would last only for the session.
        builder.setSavingRunnable(ModConfig.SPEC::save);

        return builder.build();
    }
}
