/* Minecraft stand-in: a packet sent over a connection. */
package net.minecraft.network.protocol;

public interface Packet<T> {
}
