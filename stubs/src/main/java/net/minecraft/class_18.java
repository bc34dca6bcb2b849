// Stand-in for Minecraft's PersistentState (net.minecraft.world.PersistentState).
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Data saved with the world, as <saveDir>/data/<name>.nbt ({"data": writeNbt(...)}). */
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    public void method_80() {
        setDirty(true);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * How to create a fresh state and how to read a saved one. The third component (the game's
     * DataFixTypes) is unused.
     */
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, Object type) {
    }
}
