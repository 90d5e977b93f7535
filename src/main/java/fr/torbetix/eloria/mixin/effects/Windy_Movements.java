/*
 * Cancels horizontal movement input for living entities under the windy effect and keeps only the
 * vertical component, while creative-mode players move normally.
 */
package fr.torbetix.eloria.mixin.effects;

import fr.torbetix.eloria.effects.CustomEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public class Windy_Movements {
    @ModifyVariable(method = "travel", at = @At("HEAD"), argsOnly = true)
    private Vec3 neutralizeInput(Vec3 input) {

        LivingEntity e = (LivingEntity) (Object) this;

        // Creative players are exempt even when they carry the effect.
        if (e instanceof Player p && p.gameMode() == GameType.CREATIVE) {
            return input;
        }

        if (e.hasEffect(CustomEffects.WINDY)) {
            // An input of (0.3, 0, 0.98) becomes (0, 0, 0), so strafing and forward motion stop
            // while y passes through.
            return new Vec3(0, input.y, 0);
        }

        return input;

    }
}
