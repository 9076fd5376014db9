// Plays the game for the example and tests: starts the mod and has it process dropped items.
package example;

import dev.alvoria.ars_unification.ArsUnification;
import dev.alvoria.ars_unification.recipe.*;
import dev.alvoria.ars_unification.recipe.IRandomOutputRecipe.ChanceOutput;
import dev.alvoria.ars_unification.util.*;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class Game {
    public static final Item LOG = new Item("log", 64), PLANK = new Item("plank", 64), SAWDUST = new Item("sawdust", 64), INGOT = new Item("ingot", 64), PLATE = new Item("plate", 64);

    static {
        new ArsUnification(BusBuilder.builder().build());
    }

    // Logs give 4 planks and sawdust at chance 0.5, ingots 2 plates.
    public static ServerLevel level() {
        var level = new ServerLevel();
        addRecipe(level, "log", new CutRecipe(Ingredient.of(LOG), List.of(new ChanceOutput(new ItemStack(PLANK, 4), 1), new ChanceOutput(new ItemStack(SAWDUST, 1), 0.5f))));
        addRecipe(level, "ingot", new PressRecipe(Ingredient.of(INGOT), List.of(new ChanceOutput(new ItemStack(PLATE, 2), 1))));
        return level;
    }

    public static void addRecipe(ServerLevel level, String name, Recipe<?> recipe) {
        level.getRecipeManager().add(new RecipeHolder<>(ArsUnification.prefix(name), recipe));
    }

    // Processes up to 64 items and lists the entities left.
    public static List<String> process(ServerLevel level, GenericRecipeCache<?, ?> cache, ItemStack... stacks) {
        for (ItemStack stack : stacks)
            ItemUtil.drop(level, stack, new Vec3(0, 64, 0));
        ItemUtil.processItems(level, List.copyOf(level.entities), 64, (GenericRecipeCache) cache, null, null);
        return level.entities.stream().filter(entity -> !entity.removed).map(entity -> entity.getItem().getCount() + " " + entity.getItem().getItem().name()).toList();
    }

    public static void main(String[] args) {
        var level = level();
        process(level, GenericRecipeCache.CUT_CACHE, new ItemStack(LOG, 20), new ItemStack(INGOT, 3));
        var entities = process(level, GenericRecipeCache.PRESS_CACHE);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        entities.forEach(System.out::println);
    }
}
