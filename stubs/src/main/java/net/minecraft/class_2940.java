// Stand-in for Minecraft's TrackedData (net.minecraft.entity.data.TrackedData).
package net.minecraft;

/** A key for a value in an entity's data tracker. */
public final class class_2940<T> {
    private final int id;

    class_2940(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "TrackedData[" + id + "]";
    }
}
