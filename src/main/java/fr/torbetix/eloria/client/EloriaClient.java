/*
 * Client setup: registers a key mapping that defaults to R and sends a bow-mode switch packet on
 * each fresh press. It also ties the moduling station menu type to its screen. Both pieces are
 * wired up once, inside onInitializeClient.
 */
package fr.torbetix.eloria.client;

import com.mojang.blaze3d.platform.InputConstants;

import fr.torbetix.eloria.blocks.menus.ModMenus;
import fr.torbetix.eloria.network.SwitchBowModePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.client.keymapping.KeyMappingRegistryImpl;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import org.lwjgl.glfw.GLFW;

public class EloriaClient implements ClientModInitializer {
    private static KeyMapping SWITCH_MODE;
    /**
     * Holds the key state from the previous client tick, so a press is seen only on its first
     * tick.
     */
    private static boolean wasPressed = false;


    @Override
    public void onInitializeClient() {
        SWITCH_MODE = new KeyMapping(
                "key.eloria.switch_bow_mode",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_R,
                KeyMapping.Category.GAMEPLAY
        );

        KeyMappingRegistryImpl.registerKeyMapping(SWITCH_MODE);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing is sent outside a world, since no player exists yet to own the packet.
            if (client.player == null) return;

            boolean pressed = SWITCH_MODE.isDown(); // If key is down
            if (pressed && !wasPressed) { // If key is just pressed (prevent spamming packets)
                ClientPlayNetworking.send(new SwitchBowModePayload()); // Switch bow mode
            }
            // Updated on every tick, press or not; otherwise a release would never reset the edge
            // detection.
            wasPressed = pressed;
        });

        // Makes opening a MODULING_STATION menu on the client build a ModulingStationScreen for
        // it.
        MenuScreens.register(
                ModMenus.MODULING_STATION,
                ModulingStationScreen::new
        );
    }
}
