/* Minecraft stand-in: consumable presets. */
package net.minecraft.world.item.component;

public class Consumables {
    public static Consumable.Builder defaultFood() {
        // Minecraft's preset also sets the eat animation and sound.
        return Consumable.builder().consumeSeconds(1.6F);
    }
}
