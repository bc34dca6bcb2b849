// Stand-in for Minecraft's RegistryWrapper (net.minecraft.registry.RegistryWrapper).
package net.minecraft;

/** A registry view; the stand-in passes lookups around without using them. */
public interface class_7225<T> {
    /** Registry lookup (WrapperLookup). */
    interface class_7874 {
    }
}
