/* Stand-in for DataFixerUpper's Codec, over Gson's JSON tree: parse reads a value (throwing
 * when it can't), encodeStart writes one. */
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);

    A parse(JsonElement json);

    JsonElement encodeStart(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override public A parse(JsonElement json) { return decoder.apply(json); }
            @Override public JsonElement encodeStart(A value) { return encoder.apply(value); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(json -> to.apply(parse(json)), value -> encodeStart(from.apply(value)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(json -> {
            // A missing key throws IllegalArgumentException here; DataFixerUpper's field codec
            // returns an error result instead.
            if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
            return parse(json.get(name));
        }, (value, json) -> json.add(name, encodeStart(value)));
    }
}
