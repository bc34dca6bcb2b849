// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random).
package net.minecraft;

/** A random source, backed by java.util.Random. */
public interface class_5819 {
    static class_5819 method_43047() {
        return of(new java.util.Random());
    }

    /** Plumbing: wraps a java.util.Random. */
    static class_5819 of(java.util.Random random) {
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }
        };
    }

    int method_43048(int bound);

    float method_43057();
}
