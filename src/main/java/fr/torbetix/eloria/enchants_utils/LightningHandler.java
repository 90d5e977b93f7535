/*
 * Spawns a lightning bolt at the victim's position in the given server level. The attacker and
 * damage arguments are not read here.
 */
package fr.torbetix.eloria.enchants_utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;

public class LightningHandler {
    public static void applyLightning(ServerLevel level, LivingEntity attacker, LivingEntity victim, float damage) {
        LightningBolt lightning = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.EVENT);
        lightning.setPos(victim.getX(), victim.getY(), victim.getZ()); // on frappe la cible
        // With visual-only off, the bolt behaves as ordinary lightning and can deal damage and
        // start fires.
        lightning.setVisualOnly(false);
        level.addFreshEntity(lightning);
    }
}
