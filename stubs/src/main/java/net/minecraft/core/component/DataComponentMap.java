/* Minecraft stand-in: the components of an item or item stack. */
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = values;
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    /**
     * Minecraft's DataComponentMap is read-only; this one changes in place, and a null value
     * removes the type.
     */
    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null) values.remove(type);
        else values.put(type, value);
    }

    public Map<DataComponentType<?>, Object> asMap() {
        return values;
    }

    public DataComponentMap copy() {
        return new DataComponentMap(new LinkedHashMap<>(values));
    }
}
