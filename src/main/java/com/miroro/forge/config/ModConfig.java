/*
 * Declares the mod's common config: fourteen boolean switches, all defaulting to true, split into
 * five TOML sections and built once in a static initializer. Each define() runs while BUILDER is
 * inside a pushed section, so a key's path is section plus name, for example
 * Mining.bulldozerEnabled. register() hands SPEC to the loader, and ClothConfigScreen reads and
 * writes the BooleanValue handles through get() and set().
 */
package com.miroro.forge.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

public class ModConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned only at the end of the static block, after every define(), because keys defined
     * after build() would not belong to the spec.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each handle reads the loaded value via get() and changes it via set(); it holds the define()
     * default until the loader has read the file.
     */
    public static final ForgeConfigSpec.BooleanValue BULLDOZER_ENABLED;
    public static final ForgeConfigSpec.BooleanValue AUTO_SMELT_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SOUL_BOUND_ENABLED;
    public static final ForgeConfigSpec.BooleanValue MAGNETIZE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue NIGHT_OWL_ENABLED;
    public static final ForgeConfigSpec.BooleanValue CHAIN_FELLER_ENABLED;
    public static final ForgeConfigSpec.BooleanValue COLLECTOR_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SOUL_EXTRACTOR_ENABLED;
    public static final ForgeConfigSpec.BooleanValue ULTRA_EXP_ENABLED;
    public static final ForgeConfigSpec.BooleanValue REPULSOR_ENABLED;
    public static final ForgeConfigSpec.BooleanValue FROST_ARROW_ENABLED;
    public static final ForgeConfigSpec.BooleanValue LAST_STAND_ENABLED;
    public static final ForgeConfigSpec.BooleanValue VOID_CURSE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue ANVIL_FIX_ENABLED;

    static {
        // Categories
        BUILDER.push("Mining");
        // The comment text is written above the key in the file, and the define() string is the
        // key itself, so renaming it means existing files no longer supply this value.
        BULLDOZER_ENABLED = BUILDER.comment("Enable/Disable Bulldozer enchantment").define("bulldozerEnabled", true);
        AUTO_SMELT_ENABLED = BUILDER.comment("Enable/Disable Auto-Smelt enchantment").define("autoSmeltEnabled", true);
        // Every pop must match a push; a missing pop would nest all later sections inside this one
        // and change their key paths.
        BUILDER.pop();

        BUILDER.push("Utility");
        SOUL_BOUND_ENABLED = BUILDER.comment("Enable/Disable Soul Bound enchantment").define("soulBoundEnabled", true);
        MAGNETIZE_ENABLED = BUILDER.comment("Enable/Disable Magnetize enchantment").define("magnetizeEnabled", true);
        NIGHT_OWL_ENABLED = BUILDER.comment("Enable/Disable Night Owl enchantment").define("nightOwlEnabled", true);
        CHAIN_FELLER_ENABLED = BUILDER.comment("Enable/Disable Chain Feller enchantment").define("chainFellerEnabled", true);
        BUILDER.pop();

        BUILDER.push("Combat");
        COLLECTOR_ENABLED = BUILDER.comment("Enable/Disable Collector enchantment").define("collectorEnabled", true);
        SOUL_EXTRACTOR_ENABLED = BUILDER.comment("Enable/Disable Soul Extractor enchantment")
                .define("soulExtractorEnabled", true);
        ULTRA_EXP_ENABLED = BUILDER.comment("Enable/Disable Ultra Exp enchantment").define("ultraExpEnabled", true);
        REPULSOR_ENABLED = BUILDER.comment("Enable/Disable Repulsor enchantment").define("repulsorEnabled", true);
        FROST_ARROW_ENABLED = BUILDER.comment("Enable/Disable Frost Arrow enchantment").define("frostArrowEnabled", true);
        LAST_STAND_ENABLED = BUILDER.comment("Enable/Disable Last Stand enchantment").define("lastStandEnabled", true);
        BUILDER.pop();

        BUILDER.push("Curses");
        VOID_CURSE_ENABLED = BUILDER.comment("Enable/Disable Curse of the Void").define("voidCurseEnabled", true);
        BUILDER.pop();

        BUILDER.push("Misc");
        ANVIL_FIX_ENABLED = BUILDER.comment("Enable/Disable Anvil Level Limit Fix").define("anvilFixEnabled", true);
        BUILDER.pop();

        // Built only after all sections are popped, so the spec's layout is complete and final.
        SPEC = BUILDER.build();
    }

    /**
     * Called from the mod constructor; COMMON means one file used by both client and server.
     */
    public static void register() {
        // Written fully qualified because this class's own name, ModConfig, would otherwise shadow
        // the loader's ModConfig type.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC);
    }
}
