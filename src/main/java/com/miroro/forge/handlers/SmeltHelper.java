/*
 * Looks up a smelting recipe for one stack and returns a copy of its result set to the input's
 * count. When no recipe matches, the very same stack object is returned unchanged.
 */
package com.miroro.forge.handlers;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class SmeltHelper {
    
    public static ItemStack getSmeltedResult(ItemStack stack, ServerLevel level) {
        Optional<SmeltingRecipe> recipe = level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(stack), level);
        if (recipe.isPresent()) {
            ItemStack result = recipe.get().m_8043_(level.m_9598_()).m_41777_();
            result.m_41764_(stack.m_41613_());
            return result;
        }
        return stack;
    }
}
