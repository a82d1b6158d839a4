// Stand-in for Cloth Config's ConfigCategory: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
    public final Component name;
    public final List<BooleanToggleBuilder> entries = new ArrayList<>();

    public ConfigCategory(Component name) { this.name = name; }

    /**
     * Takes the toggle builder itself as the entry, where Cloth Config's category takes the built
     * list entry.
     */
    public ConfigCategory addEntry(BooleanToggleBuilder entry) {
        entries.add(entry);
        return this;
    }
}
