// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry).
package net.minecraft;

/** A (direct or registered) reference to a value. */
public interface class_6880<T> {
    T comp_349();

    /** Plumbing: the registered id, or null for a direct entry. */
    default class_2960 getId() {
        return null;
    }

    /** Plumbing: an entry that knows its id. */
    static <T> class_6880<T> of(T value, class_2960 id) {
        return new Direct<>(value, id);
    }

    /** Plumbing: the entry implementation (equal when the values are the same object). */
    final class Direct<T> implements class_6880<T> {
        private final T value;
        private final class_2960 id;

        Direct(T value, class_2960 id) {
            this.value = value;
            this.id = id;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public class_2960 getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_6880<?> e && e.comp_349() == value;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(value);
        }

        @Override
        public String toString() {
            return "Entry{" + (id != null ? id : value) + "}";
        }
    }
}
