/*
 * Registers the soul rail block when the class loads, copying every block property from the
 * vanilla rail; the empty initialize() forces that load.
 */
package fr.torbetix.eloria.blocks;

import fr.torbetix.eloria.blocks.custom.SoulRail;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModTransports {

    public static final Block SOUL_RAIL = CustomBlocks.register("soul_rail", SoulRail::new, BlockBehaviour.Properties.ofFullCopy(Blocks.RAIL), true);

    public static void initialize() {
    }
}
