// Stand-in for Minecraft's FluidTags (net.minecraft.registry.tag.FluidTags).
package net.minecraft;

/** Fluid tags the mod uses, with their vanilla members (fluid ids). */
public final class class_3486 {
    private class_3486() {
    }

    /** WATER. The fluid type is left open (Object): the stand-in has no Fluid class, only FluidState. */
    public static final class_6862<Object> field_15517 = class_6862.of("fluid", "water", "water", "flowing_water");
}
