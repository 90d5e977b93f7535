package fr.torbetix.eloria.blocks.custombe;

import fr.torbetix.eloria.blocks.ModBlockEntities;
import fr.torbetix.eloria.items.ModArtefact;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Five slots: 0 to 2 ingredients, 3 soul shard fuel, 4 base item, which the result replaces. A
 * craft is started from the menu and advanced on the server tick.
 */
public class ModulingStationBE extends BlockEntity implements MenuProvider, Container {

    private final NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
    private int craftTime = 0;
    /**
     * 200 ticks is ten seconds at 20 ticks per second. craftTime starts at 1, so a craft finishes
     * 199 ticks after launch.
     */
    public static final int MAX_TIME = 200;

    /**
     * Which recipe hasValidRecipe matched last: 1 for the upgrade template, 2 for the alloy. Not
     * saved.
     */
    private int recipeId = 0;


    public ModulingStationBE(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MODULING_STATION, pos, state);
    }

    /**
     * Needs at least 15 soul shards in slot 3 and a single base item in slot 4. Sets recipeId on a
     * match and leaves it unchanged on a miss.
     */
    public boolean hasValidRecipe() {
        ItemStack fuel = getItem(3);
        if (!fuel.is(ModArtefact.SOUL_SHARD)) return false;
        if (fuel.getCount() < 15) return false;

        ItemStack item1 = getItem(0);
        ItemStack item2 = getItem(1);
        ItemStack item3 = getItem(2);
        ItemStack item_main = getItem(4);
        // The result replaces the base item, so a stack of them would be lost.
        if (item_main.getCount() != 1) return false;

        // Netherite Upgrade -> Dragonite Upgrade
        if (item_main.is(ModArtefact.UPGRADE_PATTERN) && item1.is(ModArtefact.DRAGONITE_ALLOY) && item2.is(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE) && item3.is(ModArtefact.AMULET)) {
            recipeId = 1; // Dragonite Upgrade
            return true;
        }

        // Netherite Ingot -> Dragonite Ingot
        if (item_main.is(Items.NETHERITE_INGOT) && item1.is(ModArtefact.DRAGON_SCALE) && item2.is(ModArtefact.DRAGON_SCALE) && item3.is(ModArtefact.DRAGON_SCALE)) {
            recipeId = 2; // Dragonite Ingot
            return true;
        }

        return false;
    }

    public void launchCraft() {
        // A craftTime above zero means a craft is running, so a second click is ignored.
        if (craftTime > 0) return;
        if (!hasValidRecipe()) return;

        craftTime = 1;
        setChanged();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ModulingStationBE be) {
        if (level.isClientSide()) return;

        if (be.craftTime > 0) {
            // The recipe is rechecked every tick, so taking out any input cancels the craft and
            // drops its progress.
            if (!be.hasValidRecipe()) {
                be.craftTime = 0;
                be.setChanged();
                return;
            }

            be.craftTime++;

            if (be.craftTime >= MAX_TIME) {
                be.finishCraft();
                be.craftTime = 0;
            }

            be.setChanged();
        }
    }

    private void finishCraft() {
        // The recheck also refreshes recipeId, so the output follows the items present now.
        if (!hasValidRecipe()) return;

        // consommer les ingrédients
        getItem(0).shrink(1);
        getItem(1).shrink(1);
        getItem(2).shrink(1);

        // consommer 15 poudres d'âme
        ItemStack fuel = getItem(3);
        // Slot 3 held at least 15 here, so this never goes below zero.
        fuel.shrink(15);

        // A stack shrunk to zero is swapped for ItemStack.EMPTY so the slot reads as empty.
        if (fuel.getCount() <= 0) {
            setItem(3, ItemStack.EMPTY);
        }

        // The base item is not shrunk; the single base item in slot 4 is replaced by one result item.
        if (recipeId == 1) setItem(4, new ItemStack(ModArtefact.DRAGONITE_UPGRADE_SMITHING_TEMPLATE));
        if (recipeId == 2) setItem(4, new ItemStack(ModArtefact.DRAGONITE_ALLOY));

        setChanged();
    }


    public int getCraftTime() {
        return craftTime;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.eloria.moduling_station");
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory inv, Player player) {
        return new ModulingStationMenu(syncId, inv, this);
    }



    @Override public int getContainerSize() { return items.size(); }

    public Container getInventory() {
        return this;
    }

    @Override public boolean isEmpty() {
        for (ItemStack stack : items)
            if (!stack.isEmpty()) return false;
        return true;
    }

    @Override public ItemStack getItem(int slot) { return items.get(slot); }

    @Override public ItemStack removeItem(int slot, int count) {
        ItemStack result = ContainerHelper.removeItem(items, slot, count);
        if (!result.isEmpty()) setChanged();
        return result;
    }

    /**
     * Unlike removeItem, this does not call setChanged.
     */
    @Override public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items.get(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    /**
     * Always true; the menu's own stillValid checks the block and the distance.
     */
    @Override public boolean stillValid(Player player) { return true; }

    @Override public void clearContent() { items.clear(); }


    /**
     * Only items are saved; craftTime and recipeId are not, so a craft running at unload is lost
     * after a reload.
     */
    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        ContainerHelper.saveAllItems(out, items);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        ContainerHelper.loadAllItems(in, items);
    }
}
