/*
 * Carries the five station stacks as recipe input, indexed 0 to 4 in the station's slot order:
 * three ingredients, then fuel, then the base item.
 */
package fr.torbetix.eloria.blocks.custombe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record ModulingStationRecipeInput(
        ItemStack ingredient1, ItemStack ingredient2, ItemStack ingredient3,
        ItemStack fuel, ItemStack baseitem
) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return switch(index) {
            case 0 -> this.ingredient1;
            case 1 -> this.ingredient2;
            case 2 -> this.ingredient3;
            case 3 -> this.fuel;
            case 4 -> this.baseitem;

            // Any other index yields EMPTY rather than throwing.
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public int size() {
        return 5;
    }
}
