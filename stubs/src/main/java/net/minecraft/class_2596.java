// Stand-in for Minecraft's Packet (net.minecraft.network.packet.Packet).
package net.minecraft;

/**
 * Declares no methods, unlike Minecraft's Packet.
 */
public interface class_2596<T extends class_2547> {
}
