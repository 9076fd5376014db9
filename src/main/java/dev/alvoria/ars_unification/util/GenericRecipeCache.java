/*
 * Caches recipe lookups for one recipe type as a bounded first-in first-out list of recipe
 * holders, and remembers failed lookups as marker recipes so that repeated misses also skip the
 * recipe manager. Callers use get, which scans the cached entries before asking the level's recipe
 * manager and adds whatever it finds. Every addition is counted per tick, and a server tick
 * listener grows the capacity when additions keep exceeding it. A full datapack sync empties the
 * cache.
 */
package dev.alvoria.ars_unification.util;

import dev.alvoria.ars_unification.ArsUnification;
import dev.alvoria.ars_unification.recipe.CutRecipe;
import dev.alvoria.ars_unification.recipe.PressRecipe;
import dev.alvoria.ars_unification.setup.registry.AURecipeRegistry;

import java.util.ArrayDeque;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance registers its own listeners on the NeoForge event bus in the constructor, so
 * instances are meant to live for the whole game, like the two shared caches below.
 */
public class GenericRecipeCache<R extends Recipe<I>, I extends RecipeInput> {
    public static final GenericRecipeCache<CutRecipe, SingleRecipeInput> CUT_CACHE = new GenericRecipeCache<>(AURecipeRegistry.CUT_TYPE.get(), 8);
    public static final GenericRecipeCache<PressRecipe, SingleRecipeInput> PRESS_CACHE = new GenericRecipeCache<>(AURecipeRegistry.PRESS_TYPE.get(), 8);

    public final RecipeType<R> recipeType;
    protected ArrayDeque<RecipeHolder<? extends Recipe<I>>> cache;
    protected int size;
    /**
     * One bit per tick, newest at bit 0, set when that tick's additions exceeded the capacity; the
     * int keeps the last 32 ticks.
     */
    protected int ticksAboveSize = 0;
    protected int additionsThisTick = 0;

    public GenericRecipeCache(RecipeType<R> recipeType, int size) {
        this.recipeType = recipeType;
        this.size = size;

        cache = new ArrayDeque<>(this.size);

        NeoForge.EVENT_BUS.addListener(this::onDatapackReload);
        NeoForge.EVENT_BUS.addListener(this::onServerTick);
    }

    /**
     * A null player marks a sync sent to all players rather than to one joining player, and only
     * that case clears the cache.
     */
    protected void onDatapackReload(OnDatapackSyncEvent event) {
        if (event.getPlayer() == null)
            clear();
    }

    protected void onServerTick(ServerTickEvent.Post event) {
        if (additionsThisTick > size) {
            // Shifting drops the oldest tick at bit 31, so the count below is over at most 32
            // ticks and growth needs 16 of them above capacity.
            ticksAboveSize = (ticksAboveSize << 1) + 1;
            //this is like storing a sliding window in a 1 bit per entry arraydeque and counting the true bits using Hamming weight (bitCount)
            if (Integer.bitCount(ticksAboveSize) >= 16) {
                // Capacity becomes the smallest power of two at least as large as this tick's
                // additions: 12 additions gives highest bit 8, so size 16; exactly 16 additions
                // keeps 16.
                int highestBit = Integer.highestOneBit(additionsThisTick);

                if (additionsThisTick == highestBit)
                    size = additionsThisTick;
                else
                    size = highestBit << 1;

                //New arraydeque with increased size of any leftover values
                ArrayDeque<RecipeHolder<? extends Recipe<I>>> newCache = new ArrayDeque<>(size);
                // The deque's constructor argument is only an initial capacity; the real limit is
                // enforced by add, and the copy keeps existing entries in their FIFO order.
                newCache.addAll(cache);
                cache = newCache;
            }
        } else
            ticksAboveSize <<= 1;

        // Reset every tick, so the count in add covers only the current tick.
        additionsThisTick = 0;
    }

    @Nullable
    public RecipeHolder<R> get(Level level, I input) {
        // An empty input never reaches the cache or the recipe manager and is never stored.
        if (input.isEmpty())
            return null;

        //Check pre-existing
        //I suppose for simplicity's sake the recipe cache is just one big dynamic FIFO
        for (RecipeHolder<? extends Recipe<I>> cached : cache) {
            //Unchecked cast to R! Should be safe(tm)
            if (cached.value() instanceof EmptyResultRecipe && cached.value().matches(input, level))
                return null;

            // A marker for a missed lookup has already returned null above, so any other match is
            // a real recipe of type R.
            if (cached.value().matches(input, level))
                return (RecipeHolder<R>) cached;
        }

        //Get new
        Optional<RecipeHolder<R>> holder = level.getRecipeManager().getRecipeFor(recipeType, input, level);
        if (holder.isEmpty()) {
            // A miss is stored as a marker keyed on this input, so the next identical input
            // returns null from the scan without a manager lookup.
            add(new RecipeHolder<>(EmptyResultRecipe.ID, new EmptyResultRecipe<>(input)));
            return null;
        }

        RecipeHolder<R> recipe = holder.get();
        add(recipe);
        return recipe;
    }

    private void add(RecipeHolder<? extends Recipe<I>> holder) {
        // Evicts the oldest entry once the current capacity is reached; capacity only ever grows.
        if (cache.size() == size)
            cache.removeFirst();

        cache.add(holder);
        ++additionsThisTick;
    }

    public void clear() {
        cache.clear();
    }

    /*
    Since this is for specifically the Press and Cutting machines, I know their inputs.
     */
    record EmptyResultRecipe<I extends RecipeInput>(RecipeInput input) implements Recipe<I> {
        public static final ResourceLocation ID = ArsUnification.prefix("empty");

        @Override
        public boolean matches(I input, Level level) {
            // Items are compared with their data components but not their counts, so a stack of 3
            // and a stack of 40 of the same item hit the same marker.
            if (this.input instanceof SingleRecipeInput single && input instanceof SingleRecipeInput other)
                return ItemStack.isSameItemSameComponents(single.item(), other.item());

            return this.input.equals(input);
        }

        @Override
        public @NotNull ItemStack assemble(@NotNull I input, HolderLookup.@NotNull Provider registries) {
            return ItemStack.EMPTY;
        }

        @Override
        public boolean canCraftInDimensions(int width, int height) {
            return true;
        }

        @Override
        public @NotNull ItemStack getResultItem(HolderLookup.@NotNull Provider registries) {
            return ItemStack.EMPTY;
        }

        @Override
        public @NotNull RecipeSerializer<?> getSerializer() {
            return RecipeSerializer.SHAPELESS_RECIPE;
        }

        @Override
        public @NotNull RecipeType<?> getType() {
            return RecipeType.CRAFTING;
        }
    }
}
