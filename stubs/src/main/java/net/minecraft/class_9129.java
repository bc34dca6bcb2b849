// Stand-in for Minecraft's RegistryByteBuf (net.minecraft.network.RegistryByteBuf).
package net.minecraft;

/** A packet buffer that, in the game, also carries the registries; here a plain buffer. */
public class class_9129 extends class_2540 {
    // Plumbing: payload sending creates the buffer.
    public class_9129() {
    }
}
