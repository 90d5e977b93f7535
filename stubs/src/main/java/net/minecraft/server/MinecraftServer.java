/* Minecraft stand-in: the server: one level, its brewing mixes, and the tick loop. */
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.registry.FabricPotionBrewingBuilder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PotionBrewing potionBrewing;
    private int tickCount;

    public MinecraftServer() {
        // The builder starts empty, so only the mixes added through the Fabric event exist here,
        // none of the game's own.
        PotionBrewing.Builder builder = new PotionBrewing.Builder();
        FabricPotionBrewingBuilder.BUILD.invoker().build(builder);
        potionBrewing = builder.build();
    }

    public ServerLevel overworld() { return overworld; }
    public PotionBrewing potionBrewing() { return potionBrewing; }
    public int getTickCount() { return tickCount; }

    public void tickServer() {
        tickCount++;
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
