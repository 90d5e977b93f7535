/* Minecraft stand-in: the game's blocks that the mod and the host use. */
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of());
    /**
     * Only destroy time and tool rule are kept; Minecraft also sets sounds, map colours and no
     * collision for rail.
     */
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.5F));
    public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
    public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1.0F));
    public static final Block RAIL = register("rail", RailBlock::new, BlockBehaviour.Properties.of().strength(0.7F));

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
