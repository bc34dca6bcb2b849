// Stand-in for Minecraft's TrackedData (net.minecraft.entity.data.TrackedData).
package net.minecraft;

/** A key for a value in an entity's data tracker. */
public final class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public String toString() {
        return "TrackedData[" + id + "]";
    }
}
