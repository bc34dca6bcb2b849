// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec).
package com.mojang.serialization;

import java.util.Map;

/**
 * Turns a value into plain Java data and back: String, Integer (and other boxed numbers), Boolean,
 * List and Map&lt;String, Object&gt;. Stand-in code converts that data to NBT or JSON as it needs.
 */
public interface Codec<A> {
    Codec<String> STRING = of(v -> v, d -> (String) d);
    Codec<Integer> INT = of(v -> v, d -> ((Number) d).intValue());

    // Plumbing: the value as plain data.
    Object encode(A value);

    // Plumbing: the value back from plain data.
    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, Map<String, Object> map) {
                map.put(name, self.encode(value));
            }

            @Override
            public A decode(Map<String, Object> map) {
                // A missing key throws here, where DataFixerUpper returns an error result with
                // this message.
                if (!map.containsKey(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + map);
                }
                return self.decode(map.get(name));
            }
        };
    }

    // Plumbing: a codec from two functions.
    static <A> Codec<A> of(java.util.function.Function<A, Object> encoder, java.util.function.Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }
}
