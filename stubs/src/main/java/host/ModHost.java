// The stand-in host: loads a mod as Forge would (mods.toml, lang file, construction, registration, config).
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModHost {
    private static String modId, displayName;

    public static void main(String[] args) throws Exception {
        load(Class.forName(args[0]));
        System.out.println("Loaded " + modId + " (" + displayName + ")");
        ForgeRegistries.ENCHANTMENTS.entries.forEach((id, enchantment) -> System.out.println("  enchantment " + id + ": "
                + Component.m_237115_("enchantment." + id.m_135827_() + "." + id.m_135815_()).getString()
                + ", max level " + enchantment.m_6586_()));
        ForgeRegistries.BY_KEY.get(Registries.f_279569_).entries.forEach((id, tab) -> System.out.println("  creative tab "
                + id + ": " + ((CreativeModeTab) tab).title.getString() + ", " + ((CreativeModeTab) tab).contents().size() + " items"));
        System.out.println("Config file: " + configFile().toAbsolutePath());
    }

    /** Once per JVM: checks mods.toml, loads the lang file, constructs the mod, registers, loads its config. */
    public static synchronized void load(Class<?> modClass) throws Exception {
        if (modId != null) return;
        String id = modClass.getAnnotation(Mod.class).value();
        try (Reader reader = resource("/META-INF/mods.toml")) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Only the first mods entry is checked, whereas Forge reads every mod the file lists.
            if (!id.equals(mods.get(0).get("modId"))) throw new IllegalStateException("mods.toml does not declare mod " + id);
            displayName = mods.get(0).get("displayName");
        }
        try (Reader reader = resource("/assets/" + id + "/lang/en_us.json")) {
            Map<String, String> lang = new Gson().fromJson(reader, Map.class);
            Component.LANGUAGE.putAll(lang);
        }
        modId = id;
        modClass.getConstructor().newInstance();
        // A single RegisterEvent covers all registries, whereas Forge posts one RegisterEvent per
        // registry.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        loadConfigs();
    }

    /** Loads each registered config from its file, creating it; values edited in the file are read again. */
    public static void loadConfigs() throws Exception {
        for (ForgeConfigSpec spec : ModLoadingContext.get().configs) spec.load(configFile());
    }

    public static Path configFile() { return Path.of("run", "config", modId + "-common.toml"); }

    private static Reader resource(String name) {
        return new InputStreamReader(ModHost.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }
}
