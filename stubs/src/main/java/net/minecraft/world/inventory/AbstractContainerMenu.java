/* Minecraft stand-in: a menu: its slots and data slots, clicks (pick up, place, swap, shift-click),
 * button clicks and the changes sent to the client. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final List<Integer> remoteData = new ArrayList<>();
    private ContainerSynchronizer synchronizer;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { this.carried = stack.isEmpty() ? ItemStack.EMPTY : stack; }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
        for (int i = 0; i < data.getCount(); i++) remoteData.add(0);
    }

    /** Sends each data slot that changed since the last call. */
    public void broadcastChanges() {
        // Only data slots are compared and sent; slot stacks and the carried stack are never
        // synchronized here, unlike Minecraft.
        int index = 0;
        for (ContainerData data : dataSlots) {
            for (int i = 0; i < data.getCount(); i++, index++) {
                int value = data.get(i);
                if (remoteData.get(index) != value) {
                    remoteData.set(index, value);
                    if (synchronizer != null) synchronizer.sendDataChange(this, index, value);
                }
            }
        }
    }

    public void setData(int index, int value) {
        for (ContainerData data : dataSlots) {
            if (index < data.getCount()) {
                data.set(index, value);
                return;
            }
            index -= data.getCount();
        }
    }

    public boolean clickMenuButton(Player player, int id) {
        return false;
    }

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.distanceToSqr(pos.getCenter()) <= 64.0, true);
    }

    public void clicked(int slotIndex, int button, ClickType type, Player player) {
        // Calls quickMoveStack once; Minecraft repeats the call while it keeps returning a stack
        // matching the slot's item.
        if (type == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotIndex);
            return;
        }
        // A slot index of -999, a click outside the window, throws here instead of dropping the
        // carried stack as in Minecraft.
        Slot slot = slots.get(slotIndex);
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack inSlot = slot.getItem();
        SlotAccess carriedAccess = new SlotAccess() {
            @Override public ItemStack get() { return carried; }
            @Override public boolean set(ItemStack stack) { setCarried(stack); return true; }
        };
        // Item click overrides run only when both stacks are non-empty, and the carried item's own
        // override hook is never asked, unlike Minecraft.
        if (carried.isEmpty()) {
            if (inSlot.isEmpty()) return;
            setCarried(inSlot.split(action == ClickAction.PRIMARY ? inSlot.getCount() : (inSlot.getCount() + 1) / 2));
            if (inSlot.isEmpty()) slot.set(ItemStack.EMPTY);
            else slot.setChanged();
        } else if (!inSlot.isEmpty() && inSlot.getItem().overrideOtherStackedOnMe(inSlot, carried, slot, action, player, carriedAccess)) {
            setCarried(carried);
        } else if (inSlot.isEmpty()) {
            if (slot.mayPlace(carried))
                slot.set(carried.split(Math.min(action == ClickAction.PRIMARY ? carried.getCount() : 1, slot.getMaxStackSize(carried))));
            setCarried(carried);
        } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
            int moved = Math.min(action == ClickAction.PRIMARY ? carried.getCount() : 1, slot.getMaxStackSize(inSlot) - inSlot.getCount());
            if (moved > 0) {
                carried.shrink(moved);
                inSlot.grow(moved);
                slot.setChanged();
            }
            setCarried(carried);
        } else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
            slot.set(carried);
            setCarried(inSlot);
        }
    }

    /** Merges the stack into stacks of the same item in the range, then puts the rest in the first empty slot; each slot's limit holds. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (target.isEmpty() || !ItemStack.isSameItemSameComponents(stack, target)) continue;
                int room = slot.getMaxStackSize(target) - target.getCount();
                if (room <= 0) continue;
                int n = Math.min(room, stack.getCount());
                target.grow(n);
                stack.shrink(n);
                slot.setChanged();
                moved = true;
            }
        }
        if (stack.isEmpty()) return moved;
        for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                return true;
            }
        }
        return moved;
    }
}
