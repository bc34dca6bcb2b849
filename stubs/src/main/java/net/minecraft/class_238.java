// Stand-in for Minecraft's Box (net.minecraft.util.math.Box).
package net.minecraft;

/** An axis-aligned box. Members without intermediary names are plumbing. */
public class class_238 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** The unit box of a block. */
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public boolean method_994(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean method_1006(class_243 p) {
        return contains(p.field_1352, p.field_1351, p.field_1350);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double d) {
        return method_1009(d, d, d);
    }

    /** Extends the box in the direction of the vector. */
    public class_238 method_18804(class_243 v) {
        double x1 = minX, y1 = minY, z1 = minZ, x2 = maxX, y2 = maxY, z2 = maxZ;
        if (v.field_1352 < 0) x1 += v.field_1352; else x2 += v.field_1352;
        if (v.field_1351 < 0) y1 += v.field_1351; else y2 += v.field_1351;
        if (v.field_1350 < 0) z1 += v.field_1350; else z2 += v.field_1350;
        return new class_238(x1, y1, z1, x2, y2, z2);
    }

    @Override
    public String toString() {
        return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
