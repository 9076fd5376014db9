// Minecraft stand-in.
package net.minecraft.world.level;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
public class Level {
    public final RandomSource random = new RandomSource();
    /**
     * Each level owns its own manager here, while a Minecraft server level returns the server's
     * shared one.
     */
    private final RecipeManager recipeManager = new RecipeManager();
    public RecipeManager getRecipeManager() { return recipeManager; }
}
