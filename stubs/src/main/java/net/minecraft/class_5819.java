// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random).
package net.minecraft;

/** A random source, backed by java.util.Random. */
public interface class_5819 {
    static class_5819 method_43047() {
        return of(new java.util.Random());
    }

    /** Plumbing: a seeded random. */
    static class_5819 create(long seed) {
        return of(new java.util.Random(seed));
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

            @Override
            public int nextInt() {
                return random.nextInt();
            }

            @Override
            public double nextDouble() {
                return random.nextDouble();
            }

            @Override
            public boolean nextBoolean() {
                return random.nextBoolean();
            }

            @Override
            public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }

    int method_43048(int bound);

    float method_43057();

    int nextInt();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();
}
