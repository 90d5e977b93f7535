/* Minecraft stand-in: where saved data is written (a JSON object standing for the NBT tag). */
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class ValueOutput {
    private final JsonObject json;

    public ValueOutput(JsonObject json) {
        this.json = json;
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        json.add(key, codec.encodeStart(value));
    }
}
