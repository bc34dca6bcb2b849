// Stand-in for Minecraft's StateManager (net.minecraft.state.StateManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    private final List<class_2769<?>> properties;
    private final List<S> states;

    /** Creates a state from its owner and property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.properties = List.copyOf(properties);
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getValues()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> lookup = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            state.siblings = lookup;
            lookup.put(Map.copyOf(combo), state);
            list.add(state);
        }
        this.states = List.copyOf(list);
    }

    /** The first state: every property at its first value. */
    public S method_11664() {
        return states.get(0);
    }

    public class_2769<?> getProperty(String name) {
        for (class_2769<?> p : properties) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected here. Minecraft's StateManager.Builder also throws for
         * a property name outside [a-z0-9_] and for a property with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                if (properties.containsKey(p.getName())) {
                    throw new IllegalArgumentException(owner + " has duplicate property " + p.getName());
                }
                properties.put(p.getName(), p);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, new ArrayList<>(properties.values()), factory);
        }
    }
}
