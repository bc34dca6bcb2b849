// Stand-in for Minecraft's DynamicRegistryManager (net.minecraft.registry.DynamicRegistryManager).
package net.minecraft;

/** Registry manager; the stand-in only has one (the static registries). */
public interface class_5455 extends class_7225.class_7874 {
    /** Plumbing: the one manager, which worlds and entities return. */
    class_5455 EMPTY = new class_5455() {
    };
}
