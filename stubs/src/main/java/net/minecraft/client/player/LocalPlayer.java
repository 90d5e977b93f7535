/* Minecraft stand-in: the client's player, linked to its server player in the same JVM. */
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(Level level, ServerPlayer server) {
        super(level);
        this.server = server;
    }

    @Override
    public GameType gameMode() {
        return server.gameMode();
    }
}
