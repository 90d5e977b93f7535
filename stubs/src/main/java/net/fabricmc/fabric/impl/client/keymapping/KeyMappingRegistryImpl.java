/* Stand-in for Fabric API's key mapping registry. */
package net.fabricmc.fabric.impl.client.keymapping;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistryImpl {
    private static final List<KeyMapping> MODDED = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        for (KeyMapping existing : MODDED) {
            if (existing.getName().equals(mapping.getName())) throw new IllegalArgumentException("Attempted to register two key mappings with equal ID: " + mapping.getName());
        }
        MODDED.add(mapping);
        return mapping;
    }

    public static List<KeyMapping> keyMappings() {
        return MODDED;
    }
}
