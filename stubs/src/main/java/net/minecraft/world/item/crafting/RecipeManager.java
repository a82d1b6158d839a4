// Stand-in for Minecraft's RecipeManager: the level's smelting recipes.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public final List<SmeltingRecipe> recipes = new ArrayList<>();

    /** The first recipe of that type for the item in slot 0. */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> m_44015_(RecipeType<T> type, SimpleContainer container, Level level) {
        if (type != RecipeType.f_44108_) return Optional.empty();
        return recipes.stream().filter(r -> r.input() == container.m_8020_(0).m_41720_()).map(r -> (T) r).findFirst();
    }
}
