/* Minecraft stand-in: lookup of registered values by key. */
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface RegistryLookup<T> {
        Optional<Holder<T>> get(ResourceKey<T> key);
    }
}
