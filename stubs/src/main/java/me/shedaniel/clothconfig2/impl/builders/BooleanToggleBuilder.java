// Stand-in for Cloth Config's BooleanToggleBuilder; the entry it builds is itself: name, value, default, saver.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class BooleanToggleBuilder {
    public final Component name;
    public boolean value, defaultValue;
    private Consumer<Boolean> saveConsumer = value -> {};

    public BooleanToggleBuilder(Component name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) { this.defaultValue = defaultValue; return this; }
    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    /**
     * Returns the builder itself, where Cloth Config builds a separate BooleanListEntry.
     */
    public BooleanToggleBuilder build() { return this; }

    public void save() { saveConsumer.accept(value); }
}
