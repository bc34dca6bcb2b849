// Stand-in for Minecraft's GameEvent (net.minecraft.world.event.GameEvent).
package net.minecraft;

/** A game event (vibrations); the stand-in's worlds ignore emitted events. */
public class class_5712 {
    public static final class_6880<class_5712> field_28166 = register("fluid_place");
    public static final class_6880<class_5712> field_28167 = register("fluid_pickup");

    /**
     * Range is dropped here; Minecraft keeps it.
     */
    public class_5712(int range) {
    }

    private static class_6880<class_5712> register(String path) {
        return class_6880.of(new class_5712(16), class_2960.method_60656(path));
    }
}
