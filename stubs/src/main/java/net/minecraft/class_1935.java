// Stand-in for Minecraft's ItemConvertible (net.minecraft.item.ItemConvertible).
package net.minecraft;

/** Something that has an item form. */
public interface class_1935 {
    class_1792 method_8389();
}
