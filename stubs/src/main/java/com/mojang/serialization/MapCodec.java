// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads and writes a value as entries of a map (the fields of a record). */
public abstract class MapCodec<A> {
    // Plumbing: writes the value's fields into the map.
    public abstract void encode(A value, Map<String, Object> map);

    // Plumbing: reads the value from the map.
    public abstract A decode(Map<String, Object> map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** This map codec as a codec of a whole map. */
    @SuppressWarnings("unchecked")
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                Map<String, Object> map = new LinkedHashMap<>();
                self.encode(value, map);
                return map;
            }

            @Override
            public A decode(Object data) {
                // Data that is not a map throws ClassCastException here, where DataFixerUpper
                // returns an error result.
                return self.decode((Map<String, Object>) data);
            }
        };
    }
}
