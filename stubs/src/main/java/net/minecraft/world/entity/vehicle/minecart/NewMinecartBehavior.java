/* Minecraft stand-in: minecart movement on rails: the rail's boost, then the speed cap. */
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class NewMinecartBehavior {
    private final Minecart minecart;

    public NewMinecartBehavior(Minecart minecart) {
        this.minecart = minecart;
    }

    public void tick() {
        if (!(minecart.level() instanceof ServerLevel level)) return;
        BlockPos pos = BlockPos.containing(minecart.getX(), minecart.getY(), minecart.getZ());
        BlockState state = level.getBlockState(pos);
        if (!RailBlock.isRail(state)) return;
        Vec3 motion = calculateBoostTrackSpeed(minecart.getDeltaMovement(), pos, state);
        double max = getMaxSpeed(level);
        if (motion.length() > max) motion = motion.normalize().scale(max);
        minecart.setDeltaMovement(motion);
    }

    /** Plain rails give no boost. */
    private Vec3 calculateBoostTrackSpeed(Vec3 deltaMovement, BlockPos pos, BlockState state) {
        // Powered rails boost nothing here either, unlike Minecraft.
        return deltaMovement;
    }

    /** Eight blocks a second. */
    public double getMaxSpeed(ServerLevel level) {
        // Fixed here; Minecraft reads it from a game rule.
        return 0.4;
    }
}
