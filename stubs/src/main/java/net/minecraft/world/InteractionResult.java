/* Minecraft stand-in: the result of using an item or interacting. */
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
