/* Minecraft stand-in: a set of enabled features. */
package net.minecraft.world.flag;

public record FeatureFlagSet(String name) {
}
