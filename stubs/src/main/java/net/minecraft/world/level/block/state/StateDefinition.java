/* Minecraft stand-in: the states a block can take. */
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class StateDefinition {
    private final Block owner;

    public StateDefinition(Block owner) {
        this.owner = owner;
    }

    /** A state of the block with no property set. */
    public BlockState any() {
        return new BlockState(owner, Map.of());
    }
}
