// Stand-in for Minecraft's ToggleableFeature (net.minecraft.resource.featuretoggle.ToggleableFeature).
package net.minecraft;

/** Something that may need feature flags; everything is enabled here. */
public interface class_7695 {
}
