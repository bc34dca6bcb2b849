// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs.RecordCodecBuilder).
package com.mojang.serialization.codecs;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * One field of a record O with type F: how to get it from O and how to read/write it. A record
 * codec is built with {@code create(instance -> instance.group(fields...).apply(instance, O::new))}.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    // Plumbing: used by MapCodec.forGetter.
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    /** The whole record as one "field" whose getter is the identity. */
    private static <O> RecordCodecBuilder<O, O> whole(java.util.function.BiConsumer<O, Map<String, Object>> encoder,
                                                       Function<Map<String, Object>, O> decoder) {
        return new RecordCodecBuilder<>(o -> o, new MapCodec<>() {
            @Override
            public void encode(O value, Map<String, Object> map) {
                encoder.accept(value, map);
            }

            @Override
            public O decode(Map<String, Object> map) {
                return decoder.apply(map);
            }
        });
    }

    private void write(O value, Map<String, Object> map) {
        codec.encode(getter.apply(value), map);
    }

    private F read(Map<String, Object> map) {
        return codec.decode(map);
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here; DataFixerUpper offers group for one to sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return whole((o, m) -> {
                f1.write(o, m);
                f2.write(o, m);
            }, m -> function.apply(f1.read(m), f2.read(m)));
        }
    }
}
