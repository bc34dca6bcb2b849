// Stand-in for Minecraft's ModifiableWorld (net.minecraft.world.ModifiableWorld).
package net.minecraft;

public interface class_1945 {
    /** Sets the state with the given update flags (the stand-in ignores the flags). */
    boolean setBlockState(class_2338 pos, class_2680 state, int flags);

    boolean method_8649(class_1297 entity);

    boolean method_22352(class_2338 pos, boolean drop);
}
