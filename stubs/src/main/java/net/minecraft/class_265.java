// Stand-in for Minecraft's VoxelShape (net.minecraft.util.shape.VoxelShape).
package net.minecraft;

/** One axis-aligned box in block coordinates (0..1), or nothing. */
public class class_265 {
    static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
    static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    final double minX, minY, minZ, maxX, maxY, maxZ;

    class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean method_1110() {
        return maxX <= minX || maxY <= minY || maxZ <= minZ;
    }

    boolean isFullCube() {
        return minX <= 0 && minY <= 0 && minZ <= 0 && maxX >= 1 && maxY >= 1 && maxZ >= 1;
    }

    @Override
    public String toString() {
        return method_1110() ? "VoxelShape[empty]"
                : "VoxelShape[" + minX + "," + minY + "," + minZ + " -> " + maxX + "," + maxY + "," + maxZ + "]";
    }
}
