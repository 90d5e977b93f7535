/*
 * Backs the moduling station screen with five machine slots, the player's 27 inventory and 9
 * hotbar slots, and one synced int for craft progress. The server constructor wraps the block
 * entity's container and position. The client constructor builds the same slots over a throwaway
 * container, and the order must match because contents sync by slot index. Button 0 starts a craft
 * on the server.
 */
package fr.torbetix.eloria.blocks.custombe;

import fr.torbetix.eloria.blocks.ModMachinery;
import fr.torbetix.eloria.blocks.menus.ModMenus;
import fr.torbetix.eloria.blocks.slots.SingleItemSlot;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ModulingStationMenu extends AbstractContainerMenu {

    /**
     * On the client this is NULL, so execute calls through it do nothing there.
     */
    private final ContainerLevelAccess access;
    /**
     * Index 0 carries the station's craft time to the client.
     */
    public final ContainerData data;

    public ModulingStationMenu(int syncId, Inventory playerInv, ModulingStationBE be) {
        super(ModMenus.MODULING_STATION, syncId);
        this.access = ContainerLevelAccess.create(playerInv.player.level(), be.getBlockPos());

        this.data = new SimpleContainerData(1);
        addDataSlots(this.data);

        // slots machine

        addSlot(new Slot(be.getInventory(), 0, 44, 51));  // In1
        addSlot(new Slot(be.getInventory(), 1, 80, 17));  // In2
        addSlot(new Slot(be.getInventory(), 2, 116, 51)); // In3
        addSlot(new Slot(be.getInventory(), 3, 8, 51));   // Fuel
        addSlot(new SingleItemSlot(be.getInventory(), 4, 80, 51)); // Out

        // Machine slots come first, so menu indices 5 to 31 are the main inventory and 32 to 40
        // are the hotbar.
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id == 0) { // bouton craft
            // This only acts where access has a level, which is the server's copy of the menu. It
            // returns true even when no station is found.
            access.execute((level, pos) -> {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof ModulingStationBE station) {
                    station.launchCraft();
                }
            });
            return true;
        }
        return false;
    }

    // client
    public ModulingStationMenu(int syncId, Inventory playerInv) {
        super(ModMenus.MODULING_STATION, syncId);
        this.access = ContainerLevelAccess.NULL; // pas d'accès au level côté client
        this.data = new SimpleContainerData(1);
        addDataSlots(this.data);

        // slots vides (juste pour l'affichage)
        SimpleContainer fake = new SimpleContainer(5);
        addSlot(new Slot(fake, 0, 44, 51));  // In1
        addSlot(new Slot(fake, 1, 80, 17));  // In2
        addSlot(new Slot(fake, 2, 116, 51)); // In3
        addSlot(new Slot(fake, 3, 8, 51));   // Fuel
        addSlot(new SingleItemSlot(fake, 4, 80, 51)); // Out

        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        access.execute((level, pos) -> {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof ModulingStationBE station) {
                // craftTime runs from 1 to 199 while crafting and is 0 when idle, so a value of
                // 100 reads as half done against MAX_TIME of 200.
                data.set(0, station.getCraftTime()); // synchronise le temps
            }
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        ItemStack newStack = ItemStack.EMPTY;
        Slot slot = slots.get(slotIndex);
        if (slot != null && slot.hasItem()) {
            ItemStack original = slot.getItem();
            newStack = original.copy();
            // Machine slots empty into player slots 5 to 40, starting from the hotbar end. Player
            // stacks go to slots 0 to 4, merging into matching stacks before filling empty ones,
            // so 20 soul shards land in slot 0 rather than fuel slot 3 unless slot 3 already holds
            // shards.
            if (slotIndex < 5) {
                if (!moveItemStackTo(original, 5, 41, true)) return ItemStack.EMPTY;
            } else {
                if (!moveItemStackTo(original, 0, 5, false)) return ItemStack.EMPTY;
            }
            if (original.isEmpty()) slot.set(ItemStack.EMPTY);
            else slot.setChanged();
        }
        return newStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Checks that the block at the position is still the moduling station and that the player
        // is in reach; with NULL access this evaluates to true.
        return stillValid(access, player, ModMachinery.MODULING_STATION);
    }

    private void addPlayerInventory(Inventory inv) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 117 + row * 18));
    }

    private void addPlayerHotbar(Inventory inv) {
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 175));
    }
}
