/*
 * Sums added stacks into per-item totals matched by item and components, then returns them on
 * iteration as fresh copies cut into max-size stacks, in the order items first arrived; iterating
 * leaves the totals unchanged and only clear resets them.
 */
package dev.alvoria.ars_unification.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemCollection implements Iterable<ItemStack> {
    // One stack per item; its count may pass the max stack size.
    private final List<ItemStack> totals = new ArrayList<>();

    public void add(ItemStack stack) {
        add(stack, stack.getCount());
    }

    /**
     * add(stack, 5) adds 5 whatever the stack's own count; a first sighting stores a copy, so the
     * caller's stack is never grown.
     */
    public void add(ItemStack stack, int count) {
        for (ItemStack total : totals)
            if (ItemStack.isSameItemSameComponents(total, stack)) {
                total.grow(count);
                return;
            }

        totals.add(stack.copyWithCount(count));
    }

    // 150 of a 64-stack item give 64, 64 and 22.
    @Override
    public Iterator<ItemStack> iterator() {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack total : totals)
            for (ItemStack left = total.copy(); !left.isEmpty(); )
                stacks.add(left.split(left.getMaxStackSize()));

        return stacks.iterator();
    }

    public void clear() {
        totals.clear();
    }
}
