/* Minecraft stand-in: the built-in registries that the game and mods fill at start. */
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    /**
     * This is a plain list in creation order, while in Minecraft this is itself a registry of
     * registries.
     */
    public static final List<Registry<?>> REGISTRIES = new ArrayList<>();
    /**
     * No default id is passed here; Minecraft's item and block registries fall back to air.
     */
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create("block_entity_type");
    public static final Registry<MenuType<?>> MENU = create("menu");
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create("recipe_serializer");
    public static final Registry<RecipeType<?>> RECIPE_TYPE = create("recipe_type");
    public static final Registry<MobEffect> MOB_EFFECT = create("mob_effect");
    public static final Registry<Potion> POTION = create(Registries.POTION);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create("creative_mode_tab");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type");
    public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");

    private static <T> Registry<T> create(String name) {
        return create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)));
    }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        REGISTRIES.add(registry);
        return registry;
    }
}
