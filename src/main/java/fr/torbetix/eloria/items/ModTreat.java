/*
 * Registers six plain items with default properties. None of them has any behaviour defined here.
 */
package fr.torbetix.eloria.items;

import net.minecraft.world.item.Item;

public class ModTreat {
    public static final Item ENERGIFIED_SNOWBALL = CustomItems.register("energified_snowball", Item::new,
            new Item.Properties());

    public static final Item SPEED_TREAT = CustomItems.register("speed_treat", Item::new,
            new Item.Properties());

    public static final Item STRENGTH_TREAT = CustomItems.register("strength_treat", Item::new,
            new Item.Properties());

    public static final Item TOUGHNESS_TREAT = CustomItems.register("toughness_treat", Item::new,
            new Item.Properties());

    public static final Item FIRE_TREAT = CustomItems.register("fire_treat", Item::new,
            new Item.Properties());

    public static final Item FODDER = CustomItems.register("fodder", Item::new,
            new Item.Properties());

    /**
     * Empty on purpose. Calling it loads the class, and loading runs the registrations.
     */
    public static void initialize(){
    }
}
