/* Minecraft stand-in: the client's actions sent to the server. */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        minecraft.player.server.connection.handleContainerButtonClick(containerId, buttonId);
    }
}
