// Stand-in for Minecraft's State (net.minecraft.state.State).
package net.minecraft;

import java.util.Map;

/** One combination of property values of an owner (a block); all combinations share one lookup map. */
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    // entries -> state, shared by every state of the same owner (set by the state manager)
    Map<Map<class_2769<?>, Comparable<?>>, S> siblings;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = Map.copyOf(entries);
    }

    public Map<class_2769<?>, Comparable<?>> getEntries() {
        return entries;
    }

    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<class_2769<?>, Comparable<?>> copy = new java.util.HashMap<>(entries);
        copy.put(property, value);
        return siblings.get(Map.copyOf(copy));
    }

    @Override
    public String toString() {
        if (entries.isEmpty()) {
            return String.valueOf(owner);
        }
        return owner + entries.entrySet().stream()
                .sorted(java.util.Comparator.comparing(e -> e.getKey().getName()))
                .map(e -> e.getKey().getName() + "=" + e.getValue())
                .collect(java.util.stream.Collectors.joining(",", "[", "]"));
    }
}
