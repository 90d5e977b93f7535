package fr.torbetix.eloria.blocks.custom;

import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.RailShape;

public class SoulRail extends RailBlock {
    public SoulRail(BlockBehaviour.Properties properties) {
        super(properties);
        // Sets the default shape to north-south, building the state from the default RailBlock set
        // (not waterlogged).
        this.registerDefaultState(this.defaultBlockState().setValue(SHAPE, RailShape.NORTH_SOUTH));
    }
}
