// Stand-in for Minecraft's TooltipType (net.minecraft.item.tooltip.TooltipType).
package net.minecraft;

/** Tooltip detail level. BASIC and ADVANCED are plumbing names. */
public interface class_1836 {
    class_1836 BASIC = () -> false;
    class_1836 ADVANCED = () -> true;

    boolean isAdvanced();
}
