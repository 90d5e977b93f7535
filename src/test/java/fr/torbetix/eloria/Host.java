package fr.torbetix.eloria;

import net.fabricmc.loader.impl.launch.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Test helper: the mod loaded by the loader stand-in, a fresh server, and players in its level. */
public final class Host {
    public final MinecraftServer server;
    public final ServerLevel level;

    public Host() {
        Knot.init();
        server = new MinecraftServer();
        level = server.overworld();
    }

    public ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        return player;
    }

    /** A server player with the client joined to it. */
    public ServerPlayer joined() {
        ServerPlayer player = player();
        Minecraft.getInstance().join(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }
}
