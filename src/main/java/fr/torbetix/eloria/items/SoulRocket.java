/*
 * Adds the soul rocket's two behaviours: its tooltip shows the stored soul charge, and clicking
 * soul shards onto it in an inventory converts shards into charge up to a cap of 100. Both methods
 * read and write CustomItems.SOUL_CHARGE on the stack.
 */
package fr.torbetix.eloria.items;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class SoulRocket extends Item {

    public SoulRocket(Item.Properties settings) {
        super(settings);
    }

    /**
     * The charge is unboxed from the component, so the stack must carry SOUL_CHARGE. The rocket's
     * default properties give it 0.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> textConsumer, TooltipFlag type) {

        int charge = stack.get(CustomItems.SOUL_CHARGE);
        textConsumer.accept(Component.translatable("item.eloria.soul_rocket.info", charge));
    }

    /**
     * soulStack is the stack being clicked onto the rocket. Returning true tells the inventory
     * that the click was handled, so the normal swap of the two stacks does not happen. A
     * non-shard stack, or a charge already at 100 or more, returns false and leaves vanilla
     * handling.
     */
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack slotStack, ItemStack soulStack, Slot slot, ClickAction clickType, Player player, SlotAccess access) {
        if (soulStack.is(ModArtefact.SOUL_SHARD)) {
            int charge = slotStack.get(CustomItems.SOUL_CHARGE);

            if(charge < 100) {

                if (clickType == ClickAction.PRIMARY) {
                    // A primary click moves shards one at a time until the charge reaches 100 or
                    // the shards run out. For example, charge 95 with 10 shards uses 5 shards,
                    // giving charge 100 with 5 shards left.
                    while(charge < 100 && soulStack.count() != 0) {
                        soulStack.shrink(1);
                        slotStack.set(CustomItems.SOUL_CHARGE, charge + 1);
                        // Re-reading the charge after each set keeps the loop condition in step
                        // with the stack.
                        charge = slotStack.get(CustomItems.SOUL_CHARGE);
                    }

                    return true;
                }
                else if (clickType == ClickAction.SECONDARY) {
                    // A secondary click moves exactly one shard.
                    soulStack.shrink(1);
                    slotStack.set(CustomItems.SOUL_CHARGE, charge + 1);
                    return true;
                }
                // Any other click type is still marked as handled, with no change to either stack.
                return true;
            }

        }
        return false;
    }
}
