/*
 * Builds shared recipe behaviour on the input and outputs accessors alone: matches checks the
 * input stack against the ingredient, rollOutputs passes each winning output to a consumer, and
 * isOutputDeterministic says whether any roll can fail.
 */
package dev.alvoria.ars_unification.recipe;

import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import com.hollingsworth.arsnouveau.common.crafting.recipes.SpecialSingleInputRecipe;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

// Cut and press recipes: one ingredient in, each output dropped with its own chance.
public interface IRandomOutputRecipe extends SpecialSingleInputRecipe {
    Ingredient input();

    List<ChanceOutput> outputs();

    @Override
    default boolean matches(SingleRecipeInput recipeInput, Level level) {
        // The stack's count is not tested, so 20 logs match just as one log does.
        return input().test(recipeInput.item());
    }

    /**
     * nextFloat lies in [0, 1), so chance 0 never drops and 0.5 drops about half the time; each
     * winner is passed as a copy, leaving the recipe's own stacks untouched.
     */
    default void rollOutputs(Consumer<ItemStack> consumer, @Nullable SpellResolver resolver, @Nullable SpellStats spellStats, RandomSource random) {
        // The resolver and stats don't change a roll yet. Chance 1 always drops.
        for (ChanceOutput output : outputs())
            if (random.nextFloat() < output.chance())
                consumer.accept(output.stack().copy());
    }

    default boolean isOutputDeterministic() {
        // An empty output list also counts as deterministic.
        return outputs().stream().allMatch(output -> output.chance() >= 1);
    }

    record ChanceOutput(ItemStack stack, float chance) {}
}
