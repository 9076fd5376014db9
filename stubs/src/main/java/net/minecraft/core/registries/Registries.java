// Minecraft stand-in.
package net.minecraft.core.registries;
import net.minecraft.resources.ResourceLocation;
/**
 * A plain id in this stub; in Minecraft this is a ResourceKey for the recipe type registry.
 */
public class Registries { public static final ResourceLocation RECIPE_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "recipe_type"); }
