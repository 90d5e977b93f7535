/*
 * Server-side hook, run at the start of every living entity's damage handling, that turns hits on
 * the Ender Dragon into a scripted boss fight. Each hit heals the dragon by a third of the
 * incoming amount. When a player is the attacker, directly or through an owned arrow, one roll
 * from 0 to 100 chooses among a rare scale drop, a witch minion, lightning, a launch or poison
 * around that player. Several roll ranges share their end values, so some rolls fire two effects.
 */
package fr.torbetix.eloria.mixin.boss;

import fr.torbetix.eloria.effects.CustomEffects;
import fr.torbetix.eloria.items.ModArtefact;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class DragonBossFight {
	@Inject(
        method = "hurtServer",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onDamage(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// The mixin targets LivingEntity, so this cast gives the entity being damaged. Because the
		// hook runs for every living type, the dragon check below is needed.
		LivingEntity victim = (LivingEntity)(Object)this;
		Entity attacker = source.getEntity();
		// Stays null unless a player is found, which turns off every roll-based effect while the
		// heal still applies.
		Entity finalAttacker = null;
		if (attacker instanceof Player) {
			finalAttacker = attacker;
		} else if (attacker instanceof Arrow arrow) {
			if (arrow.getOwner() instanceof Player) {
				finalAttacker = arrow.getOwner();
			}
		}
		
		if (victim.level() instanceof ServerLevel serverLevel) {
			if (victim instanceof EnderDragon) {
				
				// Runs before vanilla applies the damage, so a 9-point hit first restores 3
				// health.
				victim.heal(amount / 3f);
				if (finalAttacker != null) {
					Random random = new Random();
					// nextInt(101) yields 0 to 100 inclusive, which is 101 equally likely values.
					int roll = random.nextInt(101);
					// Rolls 98, 99 and 100 (3 in 101) give a dragon scale. The player only gets it
					// with a free inventory slot and a hit of at least 2.2.
					if (roll >= 98 && finalAttacker instanceof Player p) {
						if (p.getInventory().getFreeSlot() != -1 && amount >= 2.2f) {
							p.getInventory().add(new ItemStack(ModArtefact.DRAGON_SCALE));
						}
					}
					if (roll <= 10) {
						// Rolls 0 to 10 spawn a larger witch at the attacker's position with 100
						// health, endless Resistance II and Speed III. A duration of -1 means the
						// effect never runs out.
						Witch minion = new Witch(EntityTypes.WITCH, serverLevel);
						minion.setCustomName(Component.literal("§5Ender Witch"));
						minion.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
						minion.setHealth(100.0f);
						minion.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, -1, 1));
						minion.addEffect(new MobEffectInstance(MobEffects.SPEED, -1, 2));
						minion.teleportTo(finalAttacker.getX(), finalAttacker.getY(), finalAttacker.getZ());
						minion.getAttribute(Attributes.SCALE).setBaseValue(1.2);
						serverLevel.addFreshEntity(minion);
					}
					// Rolls 10 to 15, for projectile hits only, give every player within 10 blocks
					// of the attacker a damaging lightning bolt and 200 ticks of WINDY. A roll of
					// 10 also spawns the witch above.
					if (roll >= 10 && roll <= 15 && source.getDirectEntity() != null) {
						if (source.getDirectEntity() instanceof Projectile) {
							AABB box = finalAttacker.getBoundingBox().inflate(10.0);
							List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
							for (Player target : nearbyPlayers) {
								LightningBolt lightning = new LightningBolt(EntityTypes.LIGHTNING_BOLT, serverLevel);
								lightning.setPos(target.getX(), target.getY(), target.getZ());
								lightning.setVisualOnly(false);
								target.addEffect(new MobEffectInstance(CustomEffects.WINDY, 200, 0));
								serverLevel.addFreshEntity(lightning);
							}
						}
					} if (roll > 15 && roll <= 25 && source.getDirectEntity() != null) {
						// Rolls 16 to 25 with a projectile launch every player within 5 blocks of
						// the attacker upward.
						if (source.getDirectEntity() instanceof Projectile) {
							AABB box = finalAttacker.getBoundingBox().inflate(5.0);
							List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
							for (Player target : nearbyPlayers) {
								target.push(0.0, 5.5, 0.0);
								// hurtMarked makes the server send the new velocity to the client,
								// so the launch is actually seen.
								target.hurtMarked = true;
							}
						}
					} if (roll >= 25 && roll <= 35) {
						// Rolls 25 to 35, for any kind of attack, strike each player within 10
						// blocks with two bolts. A roll of 25 also triggers the launch when the
						// hit came from a projectile.
						AABB box = finalAttacker.getBoundingBox().inflate(10.0);
						List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
						for (Player target : nearbyPlayers) {
							for (int i = 0; i < 2; i++) {
								LightningBolt lightning = new LightningBolt(EntityTypes.LIGHTNING_BOLT, serverLevel);
								lightning.setPos(target.getX(), target.getY(), target.getZ());
								lightning.setVisualOnly(false);
								serverLevel.addFreshEntity(lightning);
							}
						}
					} if (roll >= 35 && roll <= 40) {
						// Rolls 35 to 40 poison players within 10 blocks for 200 ticks (10
						// seconds) at level I. A roll of 35 also brings the double lightning.
						AABB box = finalAttacker.getBoundingBox().inflate(10.0);
						List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
						for (Player target : nearbyPlayers) {
							target.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
						}
					}
				}
			}
		}
	}
}
