/* Minecraft stand-in: the client, joined to the server player of this JVM (integrated server). */
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void join(ServerPlayer serverPlayer) {
        player = new LocalPlayer(new Level(true), serverPlayer);
        gameMode = new MultiPlayerGameMode(this);
    }

    /** Opens the screen in a 400x300 window. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 400, 300);
    }

    /**
     * Only the end-of-tick event fires here; the game runs its whole client tick, and Fabric API
     * fires this event at its end.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
