// Stand-in for Minecraft's ShapeContext (net.minecraft.block.ShapeContext).
package net.minecraft;

public interface class_3726 {
    /** The context used when no entity is involved. */
    static class_3726 absent() {
        return Absent.INSTANCE;
    }

    /** Context of an entity (the stand-in does not look at the entity). */
    static class_3726 of(class_1297 entity) {
        return Absent.INSTANCE;
    }

    enum Absent implements class_3726 {
        INSTANCE
    }
}
