/*
 * Hook at the start of ServerLevel.addFreshEntity that raises any Ender Dragon entering the world
 * to 1024 maximum health and fills it to that value before it is added. Other entities pass
 * through untouched, and the add itself is never cancelled.
 */
package fr.torbetix.eloria.mixin.boss;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class DragonBossSpawn {
	@Inject(
			method = "addFreshEntity",
			at = @At("HEAD")
	)
	private void onAddEntity(Entity entity, CallbackInfoReturnable<Boolean> cir) {
		if (entity instanceof EnderDragon dragon) {
			AttributeInstance maxHealth = dragon.getAttribute(Attributes.MAX_HEALTH);
			if (maxHealth != null) {
				maxHealth.setBaseValue(1024.0);
			}
			// Health is set after the base value changes so the dragon starts full. Without this
			// step the dragon would keep the health it had before its maximum was raised.
			dragon.setHealth(dragon.getMaxHealth());
		}
	}
}
