// Stand-in for DataFixerUpper; it also stands for MapCodec, and P1 and P2 for Products.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> read) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        Function<JsonObject, O> read = builder.apply(new Instance<>()).read;
        return json -> read.apply(json.getAsJsonObject());
    }

    /**
     * Drops the getter, so these codecs can decode but not encode, unlike DataFixerUpper's.
     */
    public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return new RecordCodecBuilder<>(read); }

    public static final class Instance<O> {}

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> make) {
            return new RecordCodecBuilder<>(json -> make.apply(a.read.apply(json), b.read.apply(json)));
        }
    }
}
