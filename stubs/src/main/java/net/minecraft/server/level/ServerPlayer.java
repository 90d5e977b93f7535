/* Minecraft stand-in: the server's player: game mode, connection and menus (opened on the joined
 * client too, as the open-screen packet would). */
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public GameType gameMode() {
        return gameMode.getGameModeForPlayer();
    }

    public boolean setGameMode(GameType type) {
        return gameMode.changeGameModeForPlayer(type);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        // The game closes an already open menu before opening this one; this stub just replaces
        // it.
        containerMenu = menu;
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.player.server == this) {
            MenuScreens.create(menu.getType(), client, containerCounter, provider.getDisplayName());
            AbstractContainerMenu clientMenu = client.player.containerMenu;
            menu.setSynchronizer((m, slot, value) -> clientMenu.setData(slot, value));
        }
        menu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu == null) return;
        containerMenu.broadcastChanges();
        // The game closes the menu and falls back to the inventory menu; here it is only set to
        // null.
        if (!containerMenu.stillValid(this)) containerMenu = null;
    }
}
