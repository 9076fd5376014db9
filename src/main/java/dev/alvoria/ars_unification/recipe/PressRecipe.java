/*
 * Press counterpart of the cut recipe with the same fields and inherited behaviour; only getType
 * differs, returning the registered press type so lookups keep the two apart.
 */
package dev.alvoria.ars_unification.recipe;

import dev.alvoria.ars_unification.setup.registry.AURecipeRegistry;

import java.util.List;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;

public record PressRecipe(Ingredient input, List<ChanceOutput> outputs) implements IRandomOutputRecipe {
    @Override
    public RecipeType<?> getType() {
        return AURecipeRegistry.PRESS_TYPE.get();
    }
}
