// Stand-in for Cloth Config's config screen: its categories, Save and closing back to the parent.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    public final List<ConfigCategory> categories;
    private final Screen parent;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** The Save button: each entry's save consumer gets its value, then the saving runnable runs. */
    public void save() {
        categories.forEach(category -> category.entries.forEach(BooleanToggleBuilder::save));
        savingRunnable.run();
    }

    /** Closing the screen gives back the parent. */
    public Screen close() { return parent; }
}
