// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);
    /**
     * Defaults in this stub; these are abstract in Minecraft's Recipe.
     */
    default ItemStack assemble(T input, HolderLookup.Provider registries) { return ItemStack.EMPTY; }
    default boolean canCraftInDimensions(int width, int height) { return true; }
    default ItemStack getResultItem(HolderLookup.Provider registries) { return ItemStack.EMPTY; }
    RecipeType<?> getType();
    default RecipeSerializer<?> getSerializer() { throw new UnsupportedOperationException(); }
}
