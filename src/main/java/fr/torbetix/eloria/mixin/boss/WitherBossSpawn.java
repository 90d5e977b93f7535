package fr.torbetix.eloria.mixin.boss;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class WitherBossSpawn {

	@Inject(
	        method = "addFreshEntity",
	        at = @At("HEAD")
	)
	private void onAddEntity(Entity entity, CallbackInfoReturnable<Boolean> cir) {
	    if (entity instanceof WitherBoss wither) {
	        AttributeInstance maxHealth = wither.getAttribute(Attributes.MAX_HEALTH);
	        if (maxHealth != null) {
                maxHealth.setBaseValue(1024.0);
            }
	        // Health follows the new maximum so the Wither starts full, since setHealth clamps to
	        // maximum health.
	        wither.setHealth(wither.getMaxHealth());
	        // A duration of -1 makes the regeneration permanent, so the Wither heals steadily for
	        // the whole fight.
	        wither.addEffect(new MobEffectInstance(MobEffects.REGENERATION, -1, 0));
	    }
	}
}
