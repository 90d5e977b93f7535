/* Minecraft stand-in: a particle kind. */
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
