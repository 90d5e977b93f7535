/*
 * Registers the artefact items when the class loads: crafting materials, the XP-holding wisdom
 * book, the chargeable soul rocket and the dragonite upgrade smithing template. Every field goes
 * through CustomItems.register. The class holds no other state.
 */
package fr.torbetix.eloria.items;

import fr.torbetix.eloria.items.custom.WisdomBook;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;

public class ModArtefact {
    public static final Item SOUL_SHARD = CustomItems.register("soul_shard", Item::new,
            new Item.Properties());

    public static final Item DRAGON_SCALE = CustomItems.register("dragon_scale", Item::new,
            new Item.Properties().rarity(Rarity.UNCOMMON).fireResistant());

    /**
     * The XP component starts at 0. A stack size of 1 keeps each book's stored amount on its own
     * stack.
     */
    public static final Item WISDOM_BOOK = CustomItems.register("wisdom_book", WisdomBook::new,
            new Item.Properties()
                    .rarity(Rarity.RARE)
                    .component(CustomItems.XP_COMPONENT, 0)
                    .stacksTo(1)
                    .fireResistant());

    /**
     * The rocket must carry SOUL_CHARGE, because SoulRocket unboxes it with no null check.
     * Stacking is limited to 1 so that each rocket keeps its own charge.
     */
    public static final Item SOUL_ROCKET = CustomItems.register("soul_rocket", SoulRocket::new,
            new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .component(CustomItems.SOUL_CHARGE, 0)
                    .stacksTo(1)
                    .fireResistant());

    public static final Item ENDER_STRING = CustomItems.register("ender_string", Item::new,
            new Item.Properties());

    public static final Item AMULET = CustomItems.register("amulet", Item::new,
            new Item.Properties().rarity(Rarity.RARE));

    public static final Item UPGRADE_PATTERN = CustomItems.register("upgrade_pattern", Item::new,
            new Item.Properties().stacksTo(1));

    public static final Item DRAGONITE_ALLOY = CustomItems.register("dragonite_alloy", Item::new,
            new Item.Properties().rarity(Rarity.EPIC).fireResistant());

    /**
     * The four translation keys fill, in constructor order, the applies-to text, the ingredients
     * text, and the base-slot and addition-slot descriptions.
     */
    public static final Item DRAGONITE_UPGRADE_SMITHING_TEMPLATE = CustomItems.register("dragonite_upgrade_smithing_template",
            settings -> new SmithingTemplateItem(
                    Component.translatable("item.eloria.dragonite_upgrade_smithing_template.applies_to"),
                    Component.translatable("item.eloria.dragonite_upgrade_smithing_template.ingredients"),
                    Component.translatable("item.eloria.dragonite_upgrade_smithing_template.base_slot_description"),
                    Component.translatable("item.eloria.dragonite_upgrade_smithing_template.additions_slot_description"),
                    List.of(
                            Identifier.fromNamespaceAndPath("minecraft","container/slot/sword"),
                            Identifier.fromNamespaceAndPath("minecraft","container/slot/pickaxe"),
                            Identifier.fromNamespaceAndPath("minecraft","container/slot/axe"),
                            Identifier.fromNamespaceAndPath("minecraft","container/slot/shovel"),
                            Identifier.fromNamespaceAndPath("minecraft","container/slot/hoe")
                    ),
                    List.of(Identifier.fromNamespaceAndPath("minecraft", "container/slot/ingot")),
                    settings
            ),
            new Item.Properties().rarity(Rarity.UNCOMMON).fireResistant());

    /**
     * Empty on purpose. Calling it loads the class, and loading runs the registrations above.
     */
    public static void initialize(){
    }
}
