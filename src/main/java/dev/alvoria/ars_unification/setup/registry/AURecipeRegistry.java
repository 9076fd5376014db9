/*
 * Declares the cut and press recipe types on one deferred register; ArsUnification hands that
 * register the mod bus, and only after this registration do CUT_TYPE and PRESS_TYPE return their
 * types.
 */
package dev.alvoria.ars_unification.setup.registry;

import dev.alvoria.ars_unification.ArsUnification;
import dev.alvoria.ars_unification.recipe.CutRecipe;
import dev.alvoria.ars_unification.recipe.PressRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AURecipeRegistry {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, ArsUnification.MODID);

    /**
     * Each type's id is built by prefix from the same name it is registered under, so both the
     * registry entry and the type read ars_unification:cut.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<CutRecipe>> CUT_TYPE = RECIPE_TYPES.register("cut", () -> RecipeType.simple(ArsUnification.prefix("cut")));
    public static final DeferredHolder<RecipeType<?>, RecipeType<PressRecipe>> PRESS_TYPE = RECIPE_TYPES.register("press", () -> RecipeType.simple(ArsUnification.prefix("press")));
}
