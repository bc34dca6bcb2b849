// Stand-in for Minecraft's Property (net.minecraft.state.property.Property).
package net.minecraft;

import java.util.Collection;
import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() {
        return name;
    }

    /** All values, in order; the first one is the default of a fresh state manager. */
    public Collection<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + values + "}";
    }
}
