// Stand-in for Minecraft's TrackedDataHandlerRegistry (net.minecraft.entity.data.TrackedDataHandlerRegistry).
package net.minecraft;

/** The kinds of tracked values. Fields without table names are plumbing. */
public final class class_2943 {
    public static final class_2941<class_1799> field_13322 = class_2941.of(class_1799::method_7972);
    public static final class_2941<Byte> BYTE = class_2941.of(v -> v);
    public static final class_2941<Integer> INTEGER = class_2941.of(v -> v);
    public static final class_2941<Float> FLOAT = class_2941.of(v -> v);
    public static final class_2941<String> STRING = class_2941.of(v -> v);
    public static final class_2941<Boolean> BOOLEAN = class_2941.of(v -> v);

    private class_2943() {
    }
}
