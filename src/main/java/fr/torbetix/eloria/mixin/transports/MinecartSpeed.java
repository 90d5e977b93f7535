/*
 * Changes the new minecart physics in two ways. On soul rails, the powered-track boost adds 0.25
 * to the cart's current speed along its direction of travel. The maximum speed is set to 1.0 for
 * every cart, whatever the level.
 */
package fr.torbetix.eloria.mixin.transports;

import fr.torbetix.eloria.blocks.ModTransports;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.minecart.NewMinecartBehavior;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NewMinecartBehavior.class)
public abstract class MinecartSpeed {

    @Inject(
            method = "calculateBoostTrackSpeed",
            at = @At("HEAD"),
            cancellable = true
    )
    private void eloria$boostSoulRail(
            Vec3 deltaMovement,
            BlockPos pos,
            BlockState state,
            CallbackInfoReturnable<Vec3> cir
    ) {
        if (!state.is(ModTransports.SOUL_RAIL)) return;

        final Vec3 dir;
        // Below a speed of 0.01 there is no usable direction, so dir stays null and the normal
        // boost calculation runs instead.
        if (deltaMovement.length() > 0.01) dir = deltaMovement.normalize();
        else dir = null;

        double boost = 0.25;

        if (dir != null) {
            // The current speed plus 0.25 is kept along the same heading; motion (0.3, 0, 0.4) has
            // length 0.5, so the result is (0.6, 0, 0.8) scaled by 0.75, giving (0.45, 0, 0.6).
            cir.setReturnValue(
                    dir.scale(deltaMovement.length() + boost)
            );
        }
    }

    @Inject(method = "getMaxSpeed", at = @At("HEAD"), cancellable = true)
    private void eloria$maxSpeed(ServerLevel level, CallbackInfoReturnable<Double> cir) {
        // This replaces the normal limit for every cart on any track, not only on soul rails.
        cir.setReturnValue(1.0);
    }
}
