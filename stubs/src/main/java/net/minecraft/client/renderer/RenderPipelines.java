/* Minecraft stand-in: render pipelines, known by name (nothing is rendered here). */
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "minecraft:pipeline/gui_textured";
}
