// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet).
package net.minecraft;

/** A set of feature flags; the stand-in has only the default set. */
public final class class_7699 {
    class_7699() {
    }
}
