// Stand-in for Minecraft's Properties (net.minecraft.state.property.Properties).
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = class_2753.of("facing",
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    /** Crop age 0..7 (AGE_7). */
    public static final class_2758 AGE_7 = class_2758.method_11867("age", 0, 7);
}
