// Stand-in for Brigadier's CommandContext (com.mojang.brigadier.context.CommandContext).
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    /** The parsed value of an argument; primitive classes (int.class) are matched with their boxes. */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        Object value = arguments.get(name);
        // Only these five primitive classes are boxed here, while Brigadier also boxes byte, short
        // and char. So in this stub, asking for one of those three always throws.
        Class<?> box = clazz == int.class ? Integer.class : clazz == boolean.class ? Boolean.class
                : clazz == long.class ? Long.class : clazz == double.class ? Double.class
                : clazz == float.class ? Float.class : clazz;
        if (!box.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as "
                    + value.getClass().getSimpleName() + ", not " + clazz);
        }
        return (V) value;
    }
}
