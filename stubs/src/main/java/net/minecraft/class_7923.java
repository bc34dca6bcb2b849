// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** The static registries the mod uses. */
public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new SimpleRegistry<>("block", "air");
    public static final class_7922<class_1792> field_41178 = new SimpleRegistry<>("item", "air");
    public static final class_7922<class_1299<?>> field_41177 = new SimpleRegistry<>("entity_type", "pig");
    public static final class_2378<class_2591<?>> field_41181 = new SimpleRegistry<>("block_entity_type", null);
    public static final class_2378<class_3917<?>> field_41187 = new SimpleRegistry<>("menu", null);
    public static final class_2378<class_1761> field_44687 = new SimpleRegistry<>("creative_mode_tab", null);

    // Plumbing: the vanilla blocks, then the vanilla items, as the game's bootstrap registers them.
    static {
        class_2246.bootstrap();
    }

    /**
     * Plumbing: the registry implementation (SimpleRegistry / DefaultedRegistry). With a default id,
     * lookups of unknown ids return the default value and unknown values answer the default id.
     */
    public static class SimpleRegistry<T> implements class_7922<T> {
        private final class_2960 key;
        private final class_2960 defaultId;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> toId = new IdentityHashMap<>();
        private final Map<T, Integer> toRaw = new IdentityHashMap<>();
        private final List<T> byRaw = new ArrayList<>();

        public SimpleRegistry(String name, String defaultPath) {
            this.key = class_2960.method_60656(name);
            this.defaultId = defaultPath == null ? null : class_2960.method_60656(defaultPath);
        }

        /** Adds a value; an id or value registered twice is an error, as in the game. */
        public synchronized void add(class_2960 id, T value) {
            // Nothing is frozen here, so values can be added at any time; the game's registries
            // throw on add once they are frozen after bootstrap.
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
            if (toId.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key + ": " + id + " and " + toId.get(value));
            byId.put(id, value);
            toId.put(value, id);
            toRaw.put(value, byRaw.size());
            byRaw.add(value);
            // A block item is also passed to class_1792.registerBlockItem on add; in the game the
            // item registration code does that, not the registry.
            if (value instanceof class_1747 blockItem) class_1792.registerBlockItem(blockItem);
        }

        @Override
        public class_2960 method_10221(T value) {
            class_2960 id = toId.get(value);
            return id != null ? id : defaultId;
        }

        @Override
        public T method_10223(class_2960 id) {
            T v = id == null ? null : byId.get(id);
            return v != null || defaultId == null ? v : byId.get(defaultId);
        }

        @Override
        public Stream<T> method_10220() {
            return new ArrayList<>(byRaw).stream();
        }

        @Override
        public Iterator<T> iterator() {
            return Collections.unmodifiableList(new ArrayList<>(byRaw)).iterator();
        }

        @Override
        public int getRawId(T value) {
            Integer raw = toRaw.get(value);
            return raw == null ? -1 : raw;
        }

        @Override
        public T get(int rawId) {
            if (rawId >= 0 && rawId < byRaw.size()) return byRaw.get(rawId);
            return defaultId == null ? null : byId.get(defaultId);
        }

        @Override
        public boolean containsId(class_2960 id) {
            return byId.containsKey(id);
        }

        @Override
        public String toString() {
            return "Registry[" + key + "]";
        }
    }
}
