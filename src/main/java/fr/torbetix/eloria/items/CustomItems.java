/*
 * Defines the shared pieces the Eloria item classes build on: a helper that registers an item
 * under the "eloria" namespace, three persistent data component types, a repair tag and the
 * dragonite tool material. The holder classes call register from their static fields, so their
 * items enter the item registry only when each class is first loaded. initialize forces that
 * loading. By the time it runs, CustomItems has already finished its own static setup, so the
 * components and material exist before any holder field reads them.
 */
package fr.torbetix.eloria.items;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class CustomItems {


    /**
     * Builds the id "eloria:" + path and turns it into an item registry key. The key is set on the
     * properties before the factory runs, because the item reads its id from its properties while
     * it is being built. path must be a valid identifier path, since tryParse yields null
     * otherwise. Each path may be registered only once.
     */
    public static Item register(String path, Function<Item.Properties, Item> factory, Item.Properties settings) {

        Identifier id = Identifier.tryParse("eloria:" + path);
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

        Item item = factory.apply(settings.setId(itemKey));

        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    /**
     * Stored with Codec.INT, so the number is saved with the item stack. The wisdom book starts at
     * 0.
     */
    public static final DataComponentType<Integer> XP_COMPONENT = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("eloria", "xp_component"),
            DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );

    /**
     * Soul charge is shared by the soul rocket and the dragonite bow, and both start at 0.
     * SoulRocket stops adding charge at 100.
     */
    public static final DataComponentType<Integer> SOUL_CHARGE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("eloria", "soul_charge"),
            DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );

    /**
     * A persistent boolean, set to false on a new dragonite bow.
     */
    public static final DataComponentType<Boolean> DRAGONITE_BOW_TRAVEL = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("eloria", "dragonite_bow_travel"),
            DataComponentType.<Boolean>builder().persistent(Codec.BOOL).build()
    );

    /**
     * Each call only loads a holder class, which runs its registrations. The tools come last
     * because their properties refer to ModArtefact.DRAGONITE_ALLOY.
     */
    public static void initialize() {
        ModTreat.initialize();
        ModArtefact.initialize();
        ModMagic.initialize();
        ModFood.initialize();
        ModTools.initialize();
    }

    /**
     * Only names the item tag. Which items belong to it is not set in this code.
     */
    public static final TagKey<Item> REPAIRS_DRAGONITE_ARMOR =
            TagKey.create(BuiltInRegistries.ITEM.key(),
                    Identifier.fromNamespaceAndPath("eloria", "repairs_dragonite_armor"));

    /**
     * Arguments in order: the tag of blocks this tier cannot mine for drops, durability 2531,
     * mining speed 9.0, attack bonus 0, enchantment value 22, and the repair tag.
     */
    public static final ToolMaterial DRAGONITE_TOOL_MATERIAL =  new ToolMaterial(
            TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("eloria", "incorrect_for_dragonite_tool")), 2531, 9.0f, 0.0f, 22, REPAIRS_DRAGONITE_ARMOR
    );
}
