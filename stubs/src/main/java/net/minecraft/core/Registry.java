/* Minecraft stand-in: a registry of values by id, in registration order. */
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new LinkedHashMap<>();
    private final Map<T, Holder<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registry.add(id, value);
    }

    private Holder<T> add(Identifier id, T value) {
        // Only a duplicate id is rejected here, so one value registered under a second id passes
        // and getKey then gives the later id; Minecraft's registry also rejects a duplicate value.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.location());
        byId.put(id, value);
        ids.put(value, id);
        return wrapAsHolder(value);
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public Holder<T> wrapAsHolder(T value) {
        return holders.computeIfAbsent(value, Holder::new);
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public T getValueOrThrow(Identifier id) {
        T value = byId.get(id);
        if (value == null) throw new IllegalArgumentException("Unknown " + key.location().path() + ": " + id);
        return value;
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }
}
