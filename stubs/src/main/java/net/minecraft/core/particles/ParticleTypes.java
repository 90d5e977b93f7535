/* Minecraft stand-in: the particle kinds the mod sends. */
package net.minecraft.core.particles;

/**
 * These are unregistered here; Minecraft registers each particle type.
 */
public class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
    public static final SimpleParticleType CRIT = new SimpleParticleType("crit");
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType RAID_OMEN = new SimpleParticleType("raid_omen");
}
