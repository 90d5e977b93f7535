/* Minecraft stand-in: why an entity is created. */
package net.minecraft.world.entity;

public enum EntitySpawnReason { EVENT, COMMAND }
