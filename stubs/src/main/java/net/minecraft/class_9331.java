// Stand-in for Minecraft's ComponentType (net.minecraft.component.ComponentType).
package net.minecraft;

/** A kind of item stack component holding values of type T. */
public interface class_9331<T> {
    /** Plumbing: the component id, e.g. minecraft:custom_data. */
    class_2960 getId();

    /** Plumbing: the value as NBT, or null if this component is not saved. */
    class_2520 toNbt(T value);

    /** Plumbing: reads a value saved by {@link #toNbt}. */
    T fromNbt(class_2520 nbt);
}
