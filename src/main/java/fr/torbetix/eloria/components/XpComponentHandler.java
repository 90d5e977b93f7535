package fr.torbetix.eloria.components;

import fr.torbetix.eloria.items.CustomItems;

import net.minecraft.world.item.ItemStack;

public class XpComponentHandler {
    public static void setxp(ItemStack weapon, int new_value) {
        weapon.set(CustomItems.XP_COMPONENT, new_value);
    }

    public static int getxp(ItemStack weapon) {
        // A stack without the component reads as 0 XP.
        return weapon.getOrDefault(CustomItems.XP_COMPONENT, 0);
    }

}
