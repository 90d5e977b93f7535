/* Minecraft stand-in: the server's level: ticks its entities and block entities, counts the
 * particles it sends. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    /** Particles sent so far, by kind. */
    public final Map<SimpleParticleType, Integer> particles = new HashMap<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        return super.addFreshEntity(entity);
    }

    /**
     * Sends nothing and returns count, whereas the game returns how many players the particles
     * went to.
     */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type, count, Integer::sum);
        return count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockState state = getBlockState(entry.getKey());
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.getTicker(this, state, entry.getValue().getType());
                if (ticker != null) ticker.tick(this, entry.getKey(), state, entry.getValue());
            }
        }
    }
}
