/* Stand-in for Fabric API's brewing hook: fired when the server builds its brewing mixes. */
package net.fabricmc.fabric.api.registry;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.item.alchemy.PotionBrewing;

public interface FabricPotionBrewingBuilder {
    Event<BuildCallback> BUILD = new Event<>(listeners -> builder -> {
        for (BuildCallback listener : List.copyOf(listeners)) listener.build(builder);
    });

    interface BuildCallback {
        void build(PotionBrewing.Builder builder);
    }
}
