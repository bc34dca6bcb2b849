// Stand-in for Minecraft's BlockPos (net.minecraft.util.math.BlockPos).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** An immutable block position. */
public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    /** Written as the packed long. */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> buf.writeLong(pos.method_10063()), buf -> method_10092(buf.readLong()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** Plumbing: the block containing a point. */
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.getOffsetX(), direction.getOffsetY(), direction.getOffsetZ());
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10062() {
        return this;
    }

    // Packing as in the game: 26 bits x, 26 bits z, 12 bits y.
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12
                | ((long) method_10264() & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new class_2338(x, y, z);
    }

    /** Every position in the box spanned by two corners (inclusive), x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int minX = Math.min(a.method_10263(), b.method_10263()), maxX = Math.max(a.method_10263(), b.method_10263());
        int minY = Math.min(a.method_10264(), b.method_10264()), maxY = Math.max(a.method_10264(), b.method_10264());
        int minZ = Math.min(a.method_10260(), b.method_10260()), maxZ = Math.max(a.method_10260(), b.method_10260());
        // Builds every position up front as a separate immutable object, so the results can be
        // stored as they are. The game's iterate is lazy and hands back one mutable position that
        // it updates at each step, so code that keeps those positions must copy them first.
        List<class_2338> list = new ArrayList<>();
        for (int z = minZ; z <= maxZ; z++)
            for (int y = minY; y <= maxY; y++)
                for (int x = minX; x <= maxX; x++)
                    list.add(new class_2338(x, y, z));
        return list;
    }

    public static Stream<class_2338> method_20437(class_2338 a, class_2338 b) {
        return StreamSupport.stream(method_10097(a, b).spliterator(), false);
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}";
    }
}
