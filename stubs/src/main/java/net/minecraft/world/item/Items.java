/* Minecraft stand-in: the game's items that the mod and the host use. */
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item STONE = register(Blocks.STONE);
    public static final Item DIRT = register(Blocks.DIRT);
    public static final Item BEDROCK = register(Blocks.BEDROCK);
    public static final Item RAIL = register(Blocks.RAIL);
    /**
     * Arrow, sculk catalyst, potion, wind charge and the smithing template are plain items here,
     * without the special item classes or block form Minecraft gives them.
     */
    public static final Item ARROW = register("arrow", Item::new, new Item.Properties());
    public static final Item BONE = register("bone", Item::new, new Item.Properties());
    public static final Item SCULK_CATALYST = register("sculk_catalyst", Item::new, new Item.Properties());
    public static final Item POTION = register("potion", Item::new, new Item.Properties().stacksTo(1));
    public static final Item WIND_CHARGE = register("wind_charge", Item::new, new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", Item::new, new Item.Properties());
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", Item::new, new Item.Properties());
    /**
     * Durability only; Minecraft's iron sword also carries attack and tool components.
     */
    public static final Item IRON_SWORD = register("iron_sword", Item::new, new Item.Properties().durability(250));
    public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384));

    private static Item register(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).path(), p -> new BlockItem(block, p), new Item.Properties());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
