/*
 * Makes living entities ignore damage whose direct source is an arrow carrying a passenger, such
 * as a player riding a Dragonite Bow arrow. The check runs at the head of hurtServer. When it
 * applies, the call is cancelled with false, so no damage, knockback or hurt effects follow.
 */
package fr.torbetix.eloria.mixin.item.dragonitebow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class RiddenArrowHit {
    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void cancelArrowDamageIfRidden(
            ServerLevel level,
            DamageSource source,
            float amount,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // The direct entity is the projectile itself, not the shooter, so the passenger test is
        // made on the arrow.
        Entity direct = source.getDirectEntity();

        // If the arrow carries a passenger, it shouldn't damage on hit —
        // cancel the damage and return false.
        if (direct instanceof AbstractArrow arrow) {
            if (!arrow.getPassengers().isEmpty()) {
                cir.setReturnValue(false);
            }
        }
    }
}
