/*
 * Spreads a hit to nearby living entities. Each one in a 7 x 5.5 x 7 box centred on the victim is
 * knocked back, hurt and marked with crit particles. The victim, the attacker and the attacker's
 * allies are left out. A static flag stops nested calls while a shockwave is running.
 */
package fr.torbetix.eloria.enchants_utils;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShockwaveHandler {
    private static boolean inShockwave = false;

    public static void applyShockwave(ServerLevel level, LivingEntity attacker, LivingEntity victim,
                                      DamageSource damageSource, float damage) {
        // A nested call made while one is running returns at once, so the hurt calls below cannot
        // start a second shockwave from inside this one.
        if (inShockwave) return;
        inShockwave = true;
        try {
            Vec3 pos = victim.position();
            // A zero-size box at the victim's feet, grown by 3.5 horizontally and 2.75 vertically
            // on each side.
            AABB area = new AABB(pos, pos).inflate(3.5, 2.75, 3.5);
            List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(
                    LivingEntity.class,
                    area,
                    e -> e != attacker && e != victim && !attacker.isAlliedTo(e)
            );
            for (LivingEntity entity : nearbyEntities) {
                // Pushes with strength 0.4, using the horizontal offset from each entity to the
                // attacker and the caller's damage source.
                entity.knockback(0.4,
                        attacker.getX() - entity.getX(),
                        attacker.getZ() - entity.getZ(),
                        damageSource, damage);
                // The damage uses a mob-attack source built from the attacker, not the
                // damageSource passed in, with the same amount.
                entity.hurt(attacker.damageSources().mobAttack(attacker), damage);
                level.sendParticles(
                        ParticleTypes.CRIT,
                        entity.getX(), entity.getY(), entity.getZ(),
                        5, 0.25, 0.75, 0.25, 0.0
                );
            }
        } finally {
            // Reset in finally, so an exception in the loop cannot leave every later shockwave
            // blocked.
            inShockwave = false;
        }
    }
}
