/* Stand-in for DataFixerUpper's RecordCodecBuilder: a field codec and its getter; six fields
 * build a record's MapCodec. */
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only a six-field group exists here; DataFixerUpper offers groups of one to sixteen
         * fields.
         */
        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    public record P6<O, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
        public MapCodec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> constructor) {
            // Decoding stops at the first failing field by throwing; the library reports errors
            // through a result.
            return MapCodec.of(json -> constructor.apply(f1.codec.decode(json), f2.codec.decode(json), f3.codec.decode(json),
                    f4.codec.decode(json), f5.codec.decode(json), f6.codec.decode(json)), (value, json) -> {
                f1.codec.encode(f1.getter.apply(value), json);
                f2.codec.encode(f2.getter.apply(value), json);
                f3.codec.encode(f3.getter.apply(value), json);
                f4.codec.encode(f4.getter.apply(value), json);
                f5.codec.encode(f5.getter.apply(value), json);
                f6.codec.encode(f6.getter.apply(value), json);
            });
        }
    }
}
