/*
 * Client screen for the moduling station menu. It adds a "Combine!" button that reports button id
 * 0 to the server. It also draws a 176x198 background plus four progress overlays. All four are
 * sized from the menu's first data slot through getProgressScaled.
 */
package fr.torbetix.eloria.client;

import fr.torbetix.eloria.blocks.custombe.ModulingStationBE;
import fr.torbetix.eloria.blocks.custombe.ModulingStationMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class ModulingStationScreen extends AbstractContainerScreen<ModulingStationMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("eloria", "textures/gui/moduling_station_gui.png");
    private static final Identifier TEXTURE_ARROW_1 =
            Identifier.fromNamespaceAndPath("eloria", "textures/gui/arrow_1.png");
    private static final Identifier TEXTURE_ARROW_2 =
            Identifier.fromNamespaceAndPath("eloria", "textures/gui/arrow_2.png");
    private static final Identifier TEXTURE_ARROW_3 =
            Identifier.fromNamespaceAndPath("eloria", "textures/gui/arrow_3.png");
    private static final Identifier TEXTURE_FIRE_PROGRESS =
            Identifier.fromNamespaceAndPath("eloria", "textures/gui/fire_progress.png");

    public ModulingStationScreen(ModulingStationMenu menu, Inventory playerInv, Component title) {
        // 176 and 198 are the panel width and height that end up in imageWidth and imageHeight.
        super(menu, playerInv, title, 176, 198);
    }

    @Override
    protected void init() {
        super.init();

        // leftPos and topPos are set by super.init(), so they are read only after that call.
        int x = leftPos;
        int y = topPos;

        addRenderableWidget(
                Button.builder(Component.literal("Combine!"), btn -> {
                            if (minecraft.player != null) {
                                // Sends button id 0 for this container to the server, where the
                                // menu decides what the click does.
                                minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
                            }
                        })
                        .bounds(x + 58, y + 80, 62, 20)
                        .build()
        );
    }

    /**
     * Scales data slot 0 against ModulingStationBE.MAX_TIME (200) into a pixel length. For
     * example, time 100 with length 12 gives 6. A time of zero or below gives 0.
     */
    private int getProgressScaled(int length) {
        int time = this.menu.data.get(0);

        return time > 0 ? (time * length / ModulingStationBE.MAX_TIME) : 0;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The pixel lengths are 12 and 10 for the arrows and 14 for the fire; each is sized from
        // the same time value.
        super.extractBackground(graphics, mouseX, mouseY, delta);

        int xo = leftPos;
        int yo = topPos;
        int progress = getProgressScaled(12);
        int progress2 = getProgressScaled(10);
        int progress3 = getProgressScaled(14);


        // Draw background
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, xo, yo, 0, 0, imageWidth, imageHeight, 256, 256);

        // All four overlays are gated on the 12-pixel length alone. At time 15 that length is 0
        // (180/200), so nothing is drawn, even though the fire length would be 1 (210/200).
        if(progress > 0) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE_ARROW_1, xo + 62, yo + 54, 0, 0, progress, 9, 12, 9);
            // The second arrow grows leftward from its right edge. Both the screen x and the
            // texture u shift by 12 - progress; at progress 6 it draws from xo+108 using u=6.
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE_ARROW_2, xo + 102 + (12 - progress), yo + 54, 12 - progress, 0, progress, 9, 12, 9);
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE_ARROW_3, xo + 84, yo + 35, 0, 0, 8, progress2, 8, 10);
            // The fire fills from the bottom up. At time 100, progress3 is 7, so 7 rows are drawn
            // from yo+78 starting at v=7.
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE_FIRE_PROGRESS, xo + 9, yo + 71 + (14 - progress3), 0, 14 - progress3, 14, progress3, 14, 14);
        }
    }
}
