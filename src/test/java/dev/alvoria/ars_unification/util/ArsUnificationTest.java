/*
 * Each test gets a fresh level with the log and ingot recipes and its own cut cache of size 2, and
 * checks outcomes as "count name" strings of the entities left in the level.
 */
package dev.alvoria.ars_unification.util;

import dev.alvoria.ars_unification.recipe.*;
import dev.alvoria.ars_unification.recipe.IRandomOutputRecipe.ChanceOutput;

import java.util.List;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.Test;

import static dev.alvoria.ars_unification.util.GenericRecipeCache.*;
import static example.Game.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

class ArsUnificationTest {
    final ServerLevel level = level();
    final GenericRecipeCache<CutRecipe, SingleRecipeInput> cache = new GenericRecipeCache<>(CUT_CACHE.recipeType, 2);

    RecipeHolder<CutRecipe> get(Item item) {
        return cache.get(level, new SingleRecipeInput(new ItemStack(item, 1)));
    }

    @Test
    void startRegistersRecipeTypes() {
        assertNotSame(CUT_CACHE.recipeType, PRESS_CACHE.recipeType);
    }

    @Test
    void cutRollsChanceOutputsPerItem() {
        var entities = process(level, CUT_CACHE, new ItemStack(LOG, 20));
        // 20 logs make 80 planks at chance 1, returned as 64 and 16; sawdust is rolled per log, so
        // only its pattern is checked.
        assertEquals(List.of("64 plank", "16 plank"), entities.subList(0, 2));
        assertTrue(entities.get(2).matches("1?\\d sawdust"), entities::toString);
    }

    @Test
    void pressUsesOnlyPressRecipesAndCutOnlyCutRecipes() {
        assertEquals(List.of("3 ingot"), process(level, CUT_CACHE, new ItemStack(INGOT, 3)));
        // The 3 ingots from the first call are still in the level, so pressing turns them into 6
        // plates and leaves the 20 new logs alone.
        assertEquals(List.of("6 plate", "20 log"), process(level, PRESS_CACHE, new ItemStack(LOG, 20)));
    }

    /**
     * The limit of 64 counts pressed items: 5 sawdust and 40 ingots leave 19, so 13 of the second
     * 32 ingots stay; logs have no press recipe and use none of it.
     */
    @Test
    void processSharesLimitScalesFixedOutputsAndDiscardsUsedUpEntities() {
        addRecipe(level, "sawdust", new PressRecipe(Ingredient.of(SAWDUST), List.of(new ChanceOutput(new ItemStack(PLATE, 1), 0))));
        // 5 sawdust vanish; 40 and then 19 ingots give 80 and 38 plates.
        assertEquals(List.of("3 log", "64 plate", "13 ingot", "16 plate", "38 plate"),
                process(level, PRESS_CACHE, new ItemStack(SAWDUST, 5), new ItemStack(LOG, 3), new ItemStack(INGOT, 40), new ItemStack(INGOT, 32)));
    }

    @Test
    void getRemembersRecipesAndEvictsOldestOnceFull() {
        var hit = get(LOG);
        assertNull(get(INGOT));
        assertSame(hit, get(LOG));
        get(PLANK);
        // Expected gone even though LOG was read again just before the PLANK lookup.
        assertFalse(cache.cache.contains(hit));
    }

    @Test
    void reloadWithoutPlayerForgetsMisses() {
        assertNull(get(PLANK));
        addRecipe(level, "plank", new CutRecipe(Ingredient.of(PLANK), List.of()));
        // A sync for one joining player must leave the PLANK miss cached; only the player-less
        // sync, sent on reload, clears it.
        EVENT_BUS.post(new OnDatapackSyncEvent(new ServerPlayer()));
        assertNull(get(PLANK));
        EVENT_BUS.post(new OnDatapackSyncEvent(null));
        assertNotNull(get(PLANK));
    }

    @Test
    void growsAfterSixteenTicksAboveSize() {
        // clear resets entries but not size; two lookups per tick keep it at 2, and the 16
        // three-lookup ticks from 17 to 32 double it.
        for (int tick = 1; tick <= 32; ++tick) {
            cache.clear();
            List.of(LOG, INGOT, PLANK).subList(0, tick <= 16 ? 2 : 3).forEach(this::get);
            EVENT_BUS.post(new ServerTickEvent.Post());
            assertEquals(tick < 32 ? 2 : 4, cache.size);
        }
    }

    @Test
    void dropSplitsIntoMaxSizeStacks() {
        // Pebbles have no recipe, so the three stacks come from the drop splitting 40 by the max
        // size of 16.
        assertEquals(List.of("16 pebble", "16 pebble", "8 pebble"), process(level, CUT_CACHE, new ItemStack(new Item("pebble", 16), 40)));
    }

    @Test
    void replaceItemEntitySetsStackMotionLifespanAndPickup() {
        var entity = new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY);
        entity.age = 100;
        entity.pickupDelay = 10;
        ItemUtil.replaceItemEntity(entity, new ItemStack(PLANK, 4));
        // The expected lifespan of 6100 is the default 6000 plus the age of 100.
        assertEquals(List.of(PLANK, 6100, 0, 0.2), List.of(entity.getItem().getItem(), entity.lifespan, entity.pickupDelay, entity.deltaMovement.y));
    }
}
