/* Minecraft stand-in: damage source factory. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

/**
 * Unlike Minecraft's damage sources, which each carry a damage type, these hold only the direct
 * and causing entities.
 */
public class DamageSources {
    public DamageSource generic() { return new DamageSource(null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player, player); }
    public DamageSource arrow(AbstractArrow arrow, Entity owner) { return new DamageSource(arrow, owner); }
}
