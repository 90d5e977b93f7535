/* Minecraft stand-in: a plain rail and its shape. */
package net.minecraft.world.level.block;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends Block {
    public static final Property<RailShape> SHAPE = new Property<>("shape", RailShape.class);
    /** The block tag minecraft:rails, merged from every data pack's data/minecraft/tags/block/rails.json on the class path. */
    private static final Set<String> RAILS = new HashSet<>();

    static {
        try {
            for (URL url : Collections.list(RailBlock.class.getClassLoader().getResources("data/minecraft/tags/block/rails.json")))
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values").forEach(id -> RAILS.add(id.getAsString()));
                }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the block tag minecraft:rails", e);
        }
    }

    public RailBlock(Properties properties) {
        super(properties);
        // Minecraft's default state also sets waterlogged to false.
        registerDefaultState(stateDefinition.any().setValue(SHAPE, RailShape.NORTH_SOUTH));
    }

    /** Track is a rail block in the block tag minecraft:rails. */
    public static boolean isRail(BlockState state) {
        // Minecraft accepts any base rail, powered and detector rails too; here only this class
        // passes.
        return state.getBlock() instanceof RailBlock && RAILS.contains(String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
    }
}
