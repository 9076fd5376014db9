// Minecraft stand-in.
package net.minecraft.world.item.crafting;
public interface RecipeSerializer<T extends Recipe<?>> {
    /**
     * Declares no codec methods, unlike Minecraft's serializers.
     */
    RecipeSerializer<?> SHAPELESS_RECIPE = new RecipeSerializer<>() {};
}
