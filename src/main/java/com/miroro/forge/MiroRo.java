/*
 * Registers thirteen enchantments and one creative tab through deferred registers, then sets up
 * config, game-event handlers and a client config screen when the loader constructs this @Mod
 * class. The static fields build both registers and their RegistryObject handles when the class
 * loads, but nothing is created until the constructor attaches the registers to the mod event bus.
 * The tab's contents lambda reads ENCHANTMENTS.getEntries() when it runs, so any enchantment added
 * to ENCHANTMENTS appears in the tab with no change to the tab itself.
 */
package com.miroro.forge;

import com.miroro.forge.config.ClothConfigScreen;
import com.miroro.forge.config.ModConfig;
import com.miroro.forge.enchantments.AutoSmeltEnchantment;
import com.miroro.forge.enchantments.BulldozerEnchantment;
import com.miroro.forge.enchantments.ChainFellerEnchantment;
import com.miroro.forge.enchantments.CollectorEnchantment;
import com.miroro.forge.enchantments.FrostArrowEnchantment;
import com.miroro.forge.enchantments.LastStandEnchantment;
import com.miroro.forge.enchantments.MagnetizeEnchantment;
import com.miroro.forge.enchantments.NightOwlEnchantment;
import com.miroro.forge.enchantments.RepulsorEnchantment;
import com.miroro.forge.enchantments.SoulBoundEnchantment;
import com.miroro.forge.enchantments.SoulExtractorEnchantment;
import com.miroro.forge.enchantments.UltraExpEnchantment;
import com.miroro.forge.enchantments.VoidCurseEnchantment;
import com.miroro.forge.handlers.AnvilEvents;
import com.miroro.forge.handlers.ArmorEvents;
import com.miroro.forge.handlers.ChainFellerEvents;
import com.miroro.forge.handlers.CombatEvents;
import com.miroro.forge.handlers.MiningEvents;
import com.miroro.forge.handlers.SpawnerEvents;
import com.miroro.forge.handlers.TooltipEvents;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(MiroRo.MODID)
public class MiroRo {
    /**
     * Used as the namespace for registry names such as "miroro:bulldozer".
     */
    public static final String MODID = "miroro";

    /**
     * Every register() call on this queues a supplier under the MODID namespace; the enchantment
     * objects are only constructed once ENCHANTMENTS.register(bus) in the constructor has run and
     * the registry event fires.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS,
            MODID);
    /**
     * Second deferred register, keyed by Registries.f_279569_, holding the mod's single creative
     * tab entry below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister
            .create(Registries.f_279569_, MODID);

    /**
     * Each handle stays empty until registration has happened, so code must not read it during
     * static initialization; the string is the path part of the registry name.
     */
    public static final RegistryObject<Enchantment> BULLDOZER = ENCHANTMENTS.register("bulldozer",
            BulldozerEnchantment::new);
    public static final RegistryObject<Enchantment> AUTO_SMELT = ENCHANTMENTS.register("auto_smelt",
            AutoSmeltEnchantment::new);
    public static final RegistryObject<Enchantment> CHAIN_FELLER = ENCHANTMENTS.register("chain_feller",
            ChainFellerEnchantment::new);
    public static final RegistryObject<Enchantment> SOUL_EXTRACTOR = ENCHANTMENTS.register("soul_extractor",
            SoulExtractorEnchantment::new);
    public static final RegistryObject<Enchantment> COLLECTOR = ENCHANTMENTS.register("collector",
            CollectorEnchantment::new);
    public static final RegistryObject<Enchantment> SOUL_BOUND = ENCHANTMENTS.register("soul_bound",
            SoulBoundEnchantment::new);
    public static final RegistryObject<Enchantment> VOID_CURSE = ENCHANTMENTS.register("void_curse",
            VoidCurseEnchantment::new);
    public static final RegistryObject<Enchantment> MAGNETIZE = ENCHANTMENTS.register("magnetize",
            MagnetizeEnchantment::new);
    public static final RegistryObject<Enchantment> NIGHT_OWL = ENCHANTMENTS.register("night_owl",
            NightOwlEnchantment::new);
    public static final RegistryObject<Enchantment> ULTRA_EXP = ENCHANTMENTS.register("ultra_exp",
            UltraExpEnchantment::new);
    public static final RegistryObject<Enchantment> REPULSOR = ENCHANTMENTS.register("repulsor", RepulsorEnchantment::new);
    public static final RegistryObject<Enchantment> FROST_ARROW = ENCHANTMENTS.register("frost_arrow", FrostArrowEnchantment::new);
    public static final RegistryObject<Enchantment> LAST_STAND = ENCHANTMENTS.register("last_stand", LastStandEnchantment::new);

    // Creative tab listing an enchanted book for every level of every enchantment
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_TABS.register("miroro_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.miroro"))
                    .m_257737_(() -> new ItemStack(Items.f_42690_))
                    .m_257501_((params, output) -> {
                        // Walks every entry queued on ENCHANTMENTS, so the tab stays in step with
                        // the registrations above.
                        ENCHANTMENTS.getEntries().forEach(enchantEntry -> {
                            Enchantment enchant = enchantEntry.get();
                            // One stack per level from 1 through m_6586_() inclusive; if that
                            // returns 3, three stacks are output with levels 1, 2 and 3, and if it
                            // returns 0 none are.
                            for (int i = 1; i <= enchant.m_6586_(); i++) {
                                // A fresh stack per level is needed because each output entry must
                                // carry its own single enchantment instance.
                                ItemStack book = new ItemStack(Items.f_42690_);
                                EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchant, i));
                                output.m_246342_(book);
                            }
                        });
                    })
                    .m_257652_());

    public MiroRo() {
        // The mod event bus carries registry and setup events, unlike MinecraftForge.EVENT_BUS,
        // which carries in-game events.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        ModConfig.register();

        // Both registers must subscribe here, during construction, so they are listening before
        // the registry events fire; without this the RegistryObject handles never fill.
        ENCHANTMENTS.register(bus);
        CREATIVE_TABS.register(bus);

        // Registering the instance subscribes its non-static handler methods, while the class-form
        // calls below subscribe each handler class's static methods.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(MiningEvents.class);
        MinecraftForge.EVENT_BUS.register(ChainFellerEvents.class);
        MinecraftForge.EVENT_BUS.register(CombatEvents.class);
        MinecraftForge.EVENT_BUS.register(SpawnerEvents.class);
        MinecraftForge.EVENT_BUS.register(TooltipEvents.class);
        MinecraftForge.EVENT_BUS.register(AnvilEvents.class);
        MinecraftForge.EVENT_BUS.register(ArmorEvents.class);

        // Gives the mods list a factory that builds a new config screen on each request, passing
        // the current screen as parent so closing it returns there.
        ModLoadingContext.get()
                .registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                        () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> {
                            return ClothConfigScreen.create(parent);
                        }));
    }
}
