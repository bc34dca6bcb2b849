// Stand-in for Minecraft's TrackedDataHandler (net.minecraft.entity.data.TrackedDataHandler).
package net.minecraft;

import java.util.function.UnaryOperator;

/** The kind of a tracked value; it only knows how to copy a value. */
public interface class_2941<T> {
    /** Plumbing: a handler with the given copy function. */
    static <T> class_2941<T> of(UnaryOperator<T> copy) {
        return new class_2941<T>() {
        };
    }
}
