// Stand-in for Minecraft's ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil).
package net.minecraft;

import java.util.function.Predicate;

/** Finds entities along a line segment. */
public final class class_1675 {
    private class_1675() {
    }

    /**
     * The entity (other than the source and its vehicle chain) in the search box, matching the
     * predicate, whose box (grown by 0.3) the segment from→to passes through, nearest to from;
     * null when none.
     */
    public static class_3966 method_18077(class_1937 world, class_1297 source, class_243 from, class_243 to,
                                          class_238 box, Predicate<class_1297> predicate) {
        double bestT = Double.MAX_VALUE;
        class_1297 best = null;
        for (class_1297 e : world.method_8390(class_1297.class, box, e -> e != source && predicate.test(e))) {
            if (e == source.method_5854()) continue;
            class_238 b = e.method_5829().method_1014(0.3);
            double t = rayHit(b, from, to);
            if (t >= 0 && t < bestT) {
                bestT = t;
                best = e;
            }
        }
        return best == null ? null : new class_3966(best);
    }

    /** Segment/box test (slab method): the fraction 0..1 of the segment where it enters the box (0 if it starts inside), or -1. */
    static double rayHit(class_238 b, class_243 from, class_243 to) {
        double[] min = {b.minX, b.minY, b.minZ};
        double[] max = {b.maxX, b.maxY, b.maxZ};
        double[] o = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) {
                if (o[i] < min[i] || o[i] > max[i]) return -1;
            } else {
                double t1 = (min[i] - o[i]) / d[i];
                double t2 = (max[i] - o[i]) / d[i];
                if (t1 > t2) {
                    double tmp = t1;
                    t1 = t2;
                    t2 = tmp;
                }
                tMin = Math.max(tMin, t1);
                tMax = Math.min(tMax, t2);
                if (tMin > tMax) return -1;
            }
        }
        return tMin;
    }
}
