/*
 * Registers the dragonite bow and the dragonite tools, all sharing
 * CustomItems.DRAGONITE_TOOL_MATERIAL and repaired with dragonite alloy. The hammer, sword and
 * pickaxe take their tool setup from Item.Properties. The axe, shovel and hoe receive the material
 * and stats through their own constructors, so their properties here only add repair and fire
 * resistance.
 */
package fr.torbetix.eloria.items;

import fr.torbetix.eloria.items.custom.DragoniteAxe;
import fr.torbetix.eloria.items.custom.DragoniteBow;
import fr.torbetix.eloria.items.custom.DragoniteHoe;
import fr.torbetix.eloria.items.custom.DragoniteShovel;

import net.minecraft.world.item.Item;

public class ModTools {

    /**
     * Durability 768, soul charge 0 and travel off on a new bow. enchantable(1) gives it an
     * enchantability value of 1.
     */
    public static final Item DRAGONITE_BOW = CustomItems.register("dragonite_bow", DragoniteBow::new,
            new Item.Properties()
                    .durability(768)
                    .component(CustomItems.SOUL_CHARGE, 0)
                    .component(CustomItems.DRAGONITE_BOW_TRAVEL, false)
                    .enchantable(1)
    );

    /**
     * Set up as a pickaxe with attack 6 and speed -3. With the player's base speed of 4 that is 1
     * swing per second. Unlike the other tools, it is not fire resistant.
     */
    public static final Item DRAGONITE_HAMMER = CustomItems.register("dragonite_hammer", Item::new,
            new Item.Properties()
                    .pickaxe(CustomItems.DRAGONITE_TOOL_MATERIAL, 6f, -3f)
                    .repairable(ModArtefact.DRAGONITE_ALLOY));

    /**
     * Attack speed -2.4 gives 4 - 2.4 = 1.6 swings per second.
     */
    public static final Item DRAGONITE_SWORD = CustomItems.register("dragonite_sword", Item::new,
            new Item.Properties()
                    .sword(CustomItems.DRAGONITE_TOOL_MATERIAL, 8f, -2.4f)
                    .repairable(ModArtefact.DRAGONITE_ALLOY)
                    .fireResistant());

    /**
     * Same attack as the hammer, with speed -2.8, so 1.2 swings per second.
     */
    public static final Item DRAGONITE_PICKAXE = CustomItems.register("dragonite_pickaxe", Item::new,
            new Item.Properties()
                    .pickaxe(CustomItems.DRAGONITE_TOOL_MATERIAL, 6f, -2.8f)
                    .repairable(ModArtefact.DRAGONITE_ALLOY)
                    .fireResistant());

    /**
     * Attack 10 and speed -3 are passed to DragoniteAxe, which applies them.
     */
    public static final Item DRAGONITE_AXE = CustomItems.register("dragonite_axe", settings -> new DragoniteAxe(CustomItems.DRAGONITE_TOOL_MATERIAL, 10f, -3f, settings),
            new Item.Properties()
                    .repairable(ModArtefact.DRAGONITE_ALLOY)
                    .fireResistant());

    public static final Item DRAGONITE_SHOVEL = CustomItems.register("dragonite_shovel", settings -> new DragoniteShovel(CustomItems.DRAGONITE_TOOL_MATERIAL, 6.5f, -3f, settings),
            new Item.Properties()
                    .repairable(ModArtefact.DRAGONITE_ALLOY)
                    .fireResistant());

    /**
     * The hoe receives 0 for both attack and speed.
     */
    public static final Item DRAGONITE_HOE = CustomItems.register("dragonite_hoe", settings -> new DragoniteHoe(CustomItems.DRAGONITE_TOOL_MATERIAL, 0, 0, settings),
            new Item.Properties()
                    .repairable(ModArtefact.DRAGONITE_ALLOY)
                    .fireResistant());

    /**
     * Empty on purpose. Calling it loads the class, which registers the tools.
     */
    public static void initialize() {
    }
}
