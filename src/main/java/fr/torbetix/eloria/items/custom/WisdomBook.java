/*
 * Item whose tooltip shows the experience amount stored on the stack in the XP component. It has
 * no other behaviour of its own.
 */
package fr.torbetix.eloria.items.custom;

import fr.torbetix.eloria.items.CustomItems;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class WisdomBook extends Item {
    public WisdomBook(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay displayComponent, Consumer<Component> textConsumer, TooltipFlag type) {
        // The component is read with get rather than getOrDefault and unboxed into an int, so
        // every stack of this item is expected to carry it.
        int xp = stack.get(CustomItems.XP_COMPONENT);
        textConsumer.accept(Component.translatable("item.eloria.wisdom_book.info", xp));
    }
}
