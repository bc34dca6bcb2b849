// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.stream.Stream;

/** Maps ids to values both ways, in insertion order, with raw ids. Members without intermediary names are plumbing. */
public interface class_2378<T> extends Iterable<T> {
    /** Registers a value under an id and returns it. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_7923.SimpleRegistry<V>) registry).add(id, value);
        return value;
    }

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    Stream<T> method_10220();

    int getRawId(T value);

    T get(int rawId);

    boolean containsId(class_2960 id);
}
