// Stand-in for Minecraft's SynchronousResourceReloader (net.minecraft.resource.SynchronousResourceReloader).
package net.minecraft;

/** A resource reloader; the stand-in never reloads resources. */
public interface class_4013 {
}
