package fr.torbetix.eloria.blocks;

import java.util.function.Function;

import fr.torbetix.eloria.blocks.menus.ModMenus;
import fr.torbetix.eloria.items.CustomItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CustomBlocks {

    /**
     * Like CustomItems.register: the key "eloria:<name>" is stamped onto the properties before the
     * factory runs. With shouldRegisterItem, the block item of the same name is registered too.
     */
    public static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties settings, boolean shouldRegisterItem) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("eloria", name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, blockKey, blockFactory.apply(settings.setId(blockKey)));

        if (shouldRegisterItem) {
            CustomItems.register(name, itemSettings -> new BlockItem(block, itemSettings), new Item.Properties());
        }

        return block;
    }

    /**
     * Loads the block classes, then the block entity and menu types that name their blocks.
     */
    public static void initialize() {
        ModMachinery.initialize();
        ModTransports.initialize();
        ModBlockEntities.initialize();
        ModMenus.initialize();
    }
}
