/*
 * Stops death drops for wither skeletons that carry Resistance at amplifier 1, by cancelling
 * dropAllDeathLoot at its start. That is the effect WitherBossFight gives its spawned minions.
 * Other wither skeletons and all other entities drop as usual.
 */
package fr.torbetix.eloria.mixin.boss;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class WitherMinionsDrops {
	@Inject(method = "dropAllDeathLoot", at = @At("HEAD"), cancellable = true)
	private void onDropLoot(ServerLevel level, DamageSource source, CallbackInfo ci) {
		LivingEntity entity = (LivingEntity)(Object)this;
		
		if (entity.getType() == EntityTypes.WITHER_SKELETON && entity.hasEffect(MobEffects.RESISTANCE)) {
			// Checks the amplifier as well as the effect, so a wither skeleton with Resistance at
			// any other level still drops its loot.
			if (entity.getEffect(MobEffects.RESISTANCE).getAmplifier() == 1) {
				ci.cancel();
			}
		}
	}
}
