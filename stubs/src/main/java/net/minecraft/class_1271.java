// Stand-in for Minecraft's TypedActionResult (net.minecraft.util.TypedActionResult).
package net.minecraft;

/** An action result with a value (usually the stack left in hand). */
public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>(class_1269.field_5812, value);
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(class_1269.method_29236(swingHand), value);
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    public class_1269 getResult() {
        return result;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "TypedActionResult{" + result + ", " + value + "}";
    }
}
