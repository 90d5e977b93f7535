/* Minecraft stand-in: sends a server menu's changes to the client's copy. */
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int index, int value);
}
