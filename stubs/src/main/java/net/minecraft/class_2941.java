// Stand-in for Minecraft's TrackedDataHandler (net.minecraft.entity.data.TrackedDataHandler).
package net.minecraft;

/** The kind of a tracked value (the stand-in's data tracker stores values as they are). */
public interface class_2941<T> {
}
