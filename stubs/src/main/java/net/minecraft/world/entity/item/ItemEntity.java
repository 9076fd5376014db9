// Minecraft stand-in.
package net.minecraft.world.entity.item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public class ItemEntity {
    private final Level level;
    private final Vec3 pos;
    private ItemStack item;
    /**
     * Null until set in this stub; Minecraft entities start with Vec3.ZERO motion.
     */
    public Vec3 deltaMovement;
    public int lifespan = 6000, age, pickupDelay;
    public boolean removed;
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this.level = level; pos = new Vec3(x, y, z); this.item = item; }
    public Level level() { return level; }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public int getAge() { return age; }
    public void setPickUpDelay(int delay) { pickupDelay = delay; }
    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public void discard() { removed = true; }
}
