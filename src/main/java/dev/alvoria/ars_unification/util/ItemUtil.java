/*
 * Item helpers for the machines: spawning stacks as item entities, reusing an item entity for a
 * new stack, and running a recipe over a list of item entities up to a total item limit.
 * processItems looks recipes up through a GenericRecipeCache, collects outputs in an
 * ItemCollection, and uses replaceItemEntity and fresh entities to put the results into the world.
 */
package dev.alvoria.ars_unification.util;

import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import com.hollingsworth.arsnouveau.common.crafting.recipes.SpecialSingleInputRecipe;

import dev.alvoria.ars_unification.recipe.IRandomOutputRecipe;

import java.util.Iterator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemUtil {
    public static void drop(ServerLevel level, ItemStack stack, Vec3 pos) {
        if (stack.isEmpty())
            return;

        // The loop splits off at most one full stack at a time, so 100 items with a maximum of 64
        // spawn as 64 and 36; split shrinks the passed stack, which ends empty.
        int maxSize = stack.getMaxStackSize();
        while (!stack.isEmpty()) {
            ItemStack split = stack.split(maxSize);
            level.addFreshEntity(new ItemEntity(level, pos.x, pos.y, pos.z, split));
        }
    }

    public static void replaceItemEntity(ItemEntity entity, ItemStack stack) {
        Level level = entity.level();

        entity.setItem(stack);
        // Gives a small random horizontal push in the range -0.1 to 0.1 and a fixed upward speed
        // of 0.2.
        entity.setDeltaMovement(level.random.nextDouble() * 0.2 - 0.1, 0.2, level.random.nextDouble() * 0.2 - 0.1);
        // Sets the despawn point 6000 ticks past the entity's current age, so the new stack gets a
        // full lifetime.
        entity.lifespan = entity.getAge() + 6000;
        entity.setPickUpDelay(0);
    }

    public static <R extends SpecialSingleInputRecipe & IRandomOutputRecipe> void processItems(ServerLevel level, List<ItemEntity> itemEntities, int limit, GenericRecipeCache<R, SingleRecipeInput> recipeCache, SpellResolver resolver, SpellStats spellStats) {
        if (itemEntities.isEmpty())
            return;

        // The last recipe is kept across entities and reused while later stacks still match it,
        // avoiding a cache lookup for each entity.
        RecipeHolder<R> recipe = null;
        int itemsProcessed = 0;
        ItemCollection output = new ItemCollection();
        for (ItemEntity entity : itemEntities) {
            if (itemsProcessed >= limit)
                break;

            ItemStack stack = entity.getItem();
            if (stack.isEmpty())
                continue;

            // A null from the cache means there is no recipe, and the entity is left untouched.
            if (recipe == null || !recipe.value().matches(stack, level)) {
                recipe = recipeCache.get(level, new SingleRecipeInput(stack));

                if (recipe == null)
                    continue;
            }

            // Caps the work at the remaining limit: with limit 10, 4 already processed and a stack
            // of 16, rolls is 6.
            int rolls = Math.min(stack.getCount(), limit - itemsProcessed);

            // A deterministic recipe is rolled once and each output's count is multiplied by
            // rolls; otherwise it is rolled once per item.
            if (recipe.value().isOutputDeterministic())
                recipe.value().rollOutputs(s -> output.add(s, s.getCount() * rolls), resolver, spellStats, level.random);
            else
                for (int roll = 0; roll < rolls; ++roll)
                    recipe.value().rollOutputs(output::add, resolver, spellStats, level.random);

            stack.shrink(rolls);
            itemsProcessed += rolls;

            Iterator<ItemStack> outputIter = output.iterator();
            // If the whole stack was consumed, the entity is reused for the first output and the
            // rest spawn at its position; if some input remains, every output spawns as a new
            // entity.
            if (stack.isEmpty() && outputIter.hasNext()) {
                stack = outputIter.next();
                ItemUtil.replaceItemEntity(entity, stack);
            }

            while (outputIter.hasNext())
                level.addFreshEntity(new ItemEntity(level, entity.getX(), entity.getY(), entity.getZ(), outputIter.next()));

            // The collection is shared across iterations, so it must be emptied before the next
            // entity.
            output.clear();

            // Still empty only when the recipe produced no output, so the bare entity is removed.
            if (stack.isEmpty())
                entity.discard();
        }
    }
}
