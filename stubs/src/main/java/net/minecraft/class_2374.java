// Stand-in for Minecraft's Position (net.minecraft.util.math.Position).
package net.minecraft;

/** A point with double coordinates (Vec3d's supertype in the table; the mod calls nothing on it). */
public interface class_2374 {
}
