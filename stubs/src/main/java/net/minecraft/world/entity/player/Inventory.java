/* Minecraft stand-in: a player's 36 slots (hotbar 0-8) and the selected hotbar slot. */
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    private int selected;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public ItemStack getSelectedItem() { return getItem(selected); }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { this.selected = slot; }

    public int getFreeSlot() {
        for (int i = 0; i < getContainerSize(); i++) if (getItem(i).isEmpty()) return i;
        return -1;
    }

    /** Tops up stacks of the same item first, then takes a free slot. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack held = getItem(i);
            // Slots are scanned from zero here; Minecraft tops up the selected and offhand slots
            // before the others.
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        if (stack.isEmpty()) return true;
        int free = getFreeSlot();
        if (free < 0) return false;
        setItem(free, stack.copy());
        stack.setCount(0);
        return true;
    }
}
