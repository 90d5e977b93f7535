/*
 * Reads and writes an integer XP value stored on an item stack under the mod's XP data component;
 * a stack without it reads as 0.
 */
package fr.torbetix.eloria.components;

import fr.torbetix.eloria.items.CustomItems;

import net.minecraft.world.item.ItemStack;

public class XpComponentHandler {
    public static void setxp(ItemStack stack, int xp) {
        stack.set(CustomItems.XP_COMPONENT, xp);
    }

    public static int getxp(ItemStack stack) {
        return stack.getOrDefault(CustomItems.XP_COMPONENT, 0);
    }

}
