/* Minecraft stand-in: equipment slots. */
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
