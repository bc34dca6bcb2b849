// Stand-in for Minecraft's ShapeContext (net.minecraft.block.ShapeContext).
package net.minecraft;

public interface class_3726 {
    /** The context used when no entity is involved. */
    static class_3726 absent() {
        return Absent.INSTANCE;
    }

    enum Absent implements class_3726 {
        INSTANCE
    }
}
