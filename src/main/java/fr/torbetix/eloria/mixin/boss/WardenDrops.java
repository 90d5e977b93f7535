/*
 * Replaces a Warden's death drops. At the start of dropAllDeathLoot it drops a single amulet at
 * the Warden's position, then cancels the rest of the method, so that method's usual loot is never
 * produced. Every other entity keeps its normal drops.
 */
package fr.torbetix.eloria.mixin.boss;

import fr.torbetix.eloria.items.ModArtefact;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class WardenDrops {
	@Inject(method = "dropAllDeathLoot", at = @At("HEAD"), cancellable = true)
	private void onDropLoot(ServerLevel level, DamageSource source, CallbackInfo ci) {
		LivingEntity entity = (LivingEntity)(Object)this;
		
		if (entity.getType() == EntityTypes.WARDEN) {
			ItemStack drop = new ItemStack(ModArtefact.AMULET);
			entity.spawnAtLocation(level, drop);
			// Cancelling after the amulet has spawned keeps the amulet while skipping the vanilla
			// drop logic.
			ci.cancel();
		}
	}
}
