/* Minecraft stand-in: a plain rail and its shape. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends Block {
    public static final Property<RailShape> SHAPE = new Property<>("shape", RailShape.class);

    public RailBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(SHAPE, RailShape.NORTH_SOUTH));
    }
}
