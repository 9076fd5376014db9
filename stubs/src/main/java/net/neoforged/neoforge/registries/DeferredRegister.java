// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();
    public static <T> DeferredRegister<T> create(ResourceLocation registry, String namespace) { return new DeferredRegister<>(); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        var holder = new DeferredHolder<T, I>();
        entries.add(() -> holder.value = factory.get());
        return holder;
    }
    /**
     * Runs all factories at once here; NeoForge waits for RegisterEvent on the bus.
     */
    public void register(IEventBus modBus) { entries.forEach(Runnable::run); }
}
