/*
 * Hook at the start of living-entity damage handling that adds fight behaviour to the Wither when
 * a player hits it, directly or through an owned arrow. Such hits heal the Wither by a third of
 * the amount. One roll from 0 to 100 may then spawn three minions, strike nearby players with
 * lightning, or weaken them. Hits from non-player sources are left entirely to vanilla.
 */
package fr.torbetix.eloria.mixin.boss;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class WitherBossFight {
	@Inject(
        method = "hurtServer",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onDamage(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
		LivingEntity victim = (LivingEntity)(Object)this;
		Entity attacker = source.getEntity();
		Entity finalAttacker = null;
		if (attacker instanceof Player) {
			finalAttacker = attacker;
		} else if (attacker instanceof Arrow arrow) {
			if (arrow.getOwner() instanceof Player) {
				finalAttacker = arrow.getOwner();
			}
		}
		
		if (victim.level() instanceof ServerLevel serverLevel) {
			if (victim instanceof WitherBoss) {
				if (finalAttacker != null) {
					// Unlike the dragon hook, the heal here needs a player attacker: a 12-point
					// arrow hit first restores 4.
					victim.heal(amount / 3f);
					Random random = new Random();
					// Yields 0 to 100 inclusive.
					int roll = random.nextInt(101);
					if (roll <= 10) {
						// Rolls 0 to 10 spawn three smaller, sword-wielding minions at the
						// attacker with 40 health, endless Resistance II and Strength I. The
						// Resistance II effect is what WitherMinionsDrops checks for.
						for (int i = 0; i < 3; i++) {
							WitherSkeleton minion = new WitherSkeleton(EntityTypes.WITHER_SKELETON, serverLevel);
							minion.setCustomName(Component.literal("§cWither's Minion"));
							minion.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
							minion.setHealth(40.0f);
							minion.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, -1, 1));
							minion.addEffect(new MobEffectInstance(MobEffects.STRENGTH, -1, 0));
							minion.teleportTo(finalAttacker.getX(), finalAttacker.getY(), finalAttacker.getZ());
							minion.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
							minion.getAttribute(Attributes.SCALE).setBaseValue(0.8);
							serverLevel.addFreshEntity(minion);
						}
					} if (roll >= 10 && roll <= 20) {
						// Rolls 10 to 20 put one damaging bolt on each player within 10 blocks of
						// the attacker. A roll of 10 also spawns the minions.
						AABB box = finalAttacker.getBoundingBox().inflate(10.0);
						List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
						for (Player target : nearbyPlayers) {
							LightningBolt lightning = new LightningBolt(EntityTypes.LIGHTNING_BOLT, serverLevel);
							lightning.setPos(target.getX(), target.getY(), target.getZ());
							lightning.setVisualOnly(false);
							serverLevel.addFreshEntity(lightning);
						}
					} if (roll >= 20 && roll <= 25) {
						AABB box = finalAttacker.getBoundingBox().inflate(5.0);
						List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, box, p -> true);
						for (Player target : nearbyPlayers) {
							target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
						}
					}
				}
			}
		}
	}
}
