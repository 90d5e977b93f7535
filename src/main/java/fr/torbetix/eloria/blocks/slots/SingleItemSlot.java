package fr.torbetix.eloria.blocks.slots;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

/**
 * A slot that holds one item at most, used for the station's base item.
 */
public class SingleItemSlot extends Slot {
    public SingleItemSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }
}
