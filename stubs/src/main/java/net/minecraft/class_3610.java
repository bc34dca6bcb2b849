// Stand-in for Minecraft's FluidState (net.minecraft.fluid.FluidState).
package net.minecraft;

/** Only two fluid states exist here: none and still water. */
public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(false);
    static final class_3610 WATER = new class_3610(true);

    private final boolean water;

    private class_3610(boolean water) {
        this.water = water;
    }

    public boolean isEmpty() {
        return !water;
    }

    /** Still water (minecraft:water) is in the tags that list it, e.g. FluidTags.WATER. */
    public boolean method_15767(class_6862<?> tag) {
        return water && tag != null && tag.contains(WATER_ID);
    }

    private static final class_2960 WATER_ID = class_2960.method_60656("water");

    @Override
    public String toString() {
        return water ? "FluidState{water}" : "FluidState{empty}";
    }
}
