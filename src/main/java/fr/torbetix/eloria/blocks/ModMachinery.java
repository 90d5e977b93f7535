/*
 * Registers the moduling station block with strength 1.5 through CustomBlocks.register when the
 * class loads; the empty initialize() forces that load.
 */
package fr.torbetix.eloria.blocks;

import fr.torbetix.eloria.blocks.custom.ModulingStation;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModMachinery {
    public static final Block MODULING_STATION = CustomBlocks.register("moduling_station", ModulingStation::new, BlockBehaviour.Properties.of().strength(1.5f), true);

    public static void initialize() {}
}
