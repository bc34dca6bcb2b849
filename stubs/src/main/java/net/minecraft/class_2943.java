// Stand-in for Minecraft's TrackedDataHandlerRegistry (net.minecraft.entity.data.TrackedDataHandlerRegistry).
package net.minecraft;

/** The kinds of tracked values the mod registers. */
public final class class_2943 {
    public static final class_2941<class_1799> field_13322 = new class_2941<>() {};

    private class_2943() {
    }
}
