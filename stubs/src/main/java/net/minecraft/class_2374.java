// Stand-in for Minecraft's Position (net.minecraft.util.math.Position).
package net.minecraft;

/** A point with double coordinates (plumbing getters, the mod never calls them). */
public interface class_2374 {
    double getX();

    double getY();

    double getZ();
}
