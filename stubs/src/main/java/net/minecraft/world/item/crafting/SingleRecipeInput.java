// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.ItemStack;
public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    /**
     * Minecraft's version also answers getItem and size.
     */
    public boolean isEmpty() { return item.isEmpty(); }
}
