/*
 * Bow item that keeps a soul charge and a travel flag as item components. Soul shards clicked onto
 * the bow in an inventory are used up to raise the charge, which the stacking code never takes
 * past 100. The tooltip shows both values.
 */
package fr.torbetix.eloria.items.custom;

import fr.torbetix.eloria.items.CustomItems;
import fr.torbetix.eloria.items.ModArtefact;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jspecify.annotations.NonNull;

public class DragoniteBow extends BowItem {

	public DragoniteBow(Properties properties) {
		super(properties);
	}

	@Override
    public void appendHoverText(ItemStack stack, @NonNull TooltipContext context, @NonNull TooltipDisplay displayComponent, Consumer<Component> textConsumer, @NonNull TooltipFlag type) {
        // Missing components read as 0 and false, so a bow without them still gets both tooltip
        // lines.
        int charge = stack.getOrDefault(CustomItems.SOUL_CHARGE, 0);
		boolean active = stack.getOrDefault(CustomItems.DRAGONITE_BOW_TRAVEL, false);
        textConsumer.accept(Component.translatable("item.eloria.dragonite_bow.info", charge));
        textConsumer.accept(Component.translatable("item.eloria.dragonite_bow.active", active));
    }
	
	@Override
	public boolean overrideOtherStackedOnMe(ItemStack dbow, ItemStack soul, @NonNull Slot slot,
			@NonNull ClickAction action, @NonNull Player player, @NonNull SlotAccess access) {
		// Runs when the cursor stack is clicked onto the bow's slot. Returning true marks the
		// click as handled, so the usual swap or merge does not happen. Returning false, for any
		// other item or a full charge, leaves the click to default handling.
		if (soul.is(ModArtefact.SOUL_SHARD)) {
			int charge = dbow.get(CustomItems.SOUL_CHARGE);
			if (charge < 100) {
				if (action == ClickAction.PRIMARY) {
					// A left click moves shards one at a time until the charge reaches 100 or the
					// stack runs out. For example, a charge of 95 with 10 shards spends 5 and
					// leaves 5.
					while (charge < 100 && soul.count() != 0) {
						soul.shrink(1);
						dbow.set(CustomItems.SOUL_CHARGE, charge + 1);
						charge = dbow.get(CustomItems.SOUL_CHARGE);
					}
					return true;
				} else if (action == ClickAction.SECONDARY) {
					soul.shrink(1);
					dbow.set(CustomItems.SOUL_CHARGE, charge + 1);
					return true;
				}
				return true;
			}
		}
		return false;
	}
}
