// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An entity's tracked values. Client and server share entity objects in the stand-in, so there
 * is nothing to send; a change only tells the entity.
 */
public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1297 entity;
    private final Map<class_2940<?>, Object> values;

    class_2945(class_1297 entity, Map<class_2940<?>, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    /** Creates a key; each call gives a new one. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown tracked data " + key + " for " + entity);
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown tracked data " + key + " for " + entity);
        // Compares by identity; Minecraft's tracker uses equals, so an equal new value sets off no
        // change there.
        if (values.get(key) != value) {
            values.put(key, value);
            entity.onTrackedDataSet(key);
        }
    }

    /** Collects the keys an entity tracks, with their start values. */
    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

        /** Plumbing. */
        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate tracked data " + key);
            values.put(key, value);
            return this;
        }

        /** Plumbing (build). */
        public class_2945 build() {
            return new class_2945(entity, values);
        }
    }
}
