// Stand-in for Minecraft's DefaultedRegistry (net.minecraft.registry.DefaultedRegistry).
package net.minecraft;

/** A registry that answers a default value (and id) instead of null. */
public interface class_7922<T> extends class_2378<T> {
}
