// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
public class ServerLevel extends Level {
    public final List<ItemEntity> entities = new ArrayList<>();
    /**
     * Unlike Minecraft, which can refuse an entity and return false, this only appends to the
     * public list and so always returns true.
     */
    public boolean addFreshEntity(ItemEntity entity) { return entities.add(entity); }
}
