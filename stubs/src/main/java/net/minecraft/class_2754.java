// Stand-in for Minecraft's EnumProperty (net.minecraft.state.property.EnumProperty).
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    /**
     * This stub accepts an empty value list, unlike Minecraft's EnumProperty, which throws.
     */
    protected class_2754(String name, Collection<T> values) {
        super(name, List.copyOf(values));
    }
}
