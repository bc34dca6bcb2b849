// Stand-in for Minecraft's WorldView (net.minecraft.world.WorldView).
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    class_5455 method_30349();

    /** True when the block at pos is air. */
    default boolean isAir(class_2338 pos) {
        return method_8320(pos).method_26215();
    }
}
