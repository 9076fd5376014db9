/*
 * Mod entry point: the constructor hands the mod bus to the recipe-type register so the cut and
 * press types get registered, and prefix makes ids in this mod's namespace.
 */
package dev.alvoria.ars_unification;

import dev.alvoria.ars_unification.setup.registry.AURecipeRegistry;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(ArsUnification.MODID)
public class ArsUnification {
    public static final String MODID = "ars_unification";

    public ArsUnification(IEventBus modEventBus) {
        AURecipeRegistry.RECIPE_TYPES.register(modEventBus);
    }

    public static ResourceLocation prefix(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
