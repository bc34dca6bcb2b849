// Stand-in for Minecraft's MathHelper (net.minecraft.util.math.MathHelper).
package net.minecraft;

/** Math helpers. */
public class class_3532 {
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15374(float value) {
        // Exact sine here, unlike the game's MathHelper.sin, which reads a lookup table, so
        // results can differ slightly.
        return (float) Math.sin(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float method_22450(float value) {
        return value - (float) Math.floor(value);
    }
}
