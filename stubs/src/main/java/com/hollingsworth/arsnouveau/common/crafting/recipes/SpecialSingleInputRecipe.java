// Spell mod stand-in.
package com.hollingsworth.arsnouveau.common.crafting.recipes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
public interface SpecialSingleInputRecipe extends Recipe<SingleRecipeInput> {
    default boolean matches(ItemStack stack, Level level) { return matches(new SingleRecipeInput(stack), level); }
}
