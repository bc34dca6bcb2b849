// Stand-in for Minecraft's Fertilizable (net.minecraft.block.Fertilizable).
package net.minecraft;

public interface class_2256 {
    /** Whether bone meal can be applied. */
    boolean isFertilizable(class_4538 world, class_2338 pos, class_2680 state);

    /** Applies bone meal. */
    void grow(class_3218 world, class_5819 random, class_2338 pos, class_2680 state);
}
