// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import net.minecraft.resources.ResourceLocation;
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<?> CRAFTING = new RecipeType<>() {};
    /**
     * Ignores the id here; Minecraft's simple type gives it back from toString.
     */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) { return new RecipeType<>() {}; }
}
