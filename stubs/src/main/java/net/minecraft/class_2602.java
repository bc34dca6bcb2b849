// Stand-in for Minecraft's ClientPlayPacketListener (net.minecraft.network.listener.ClientPlayPacketListener).
package net.minecraft;

/**
 * Declares none of Minecraft's packet handler methods.
 */
public interface class_2602 extends class_2547 {
}
