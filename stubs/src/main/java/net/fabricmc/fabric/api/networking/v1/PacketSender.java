// Stand-in for Fabric API's PacketSender (net.fabricmc.fabric.api.networking.v1.PacketSender).
package net.fabricmc.fabric.api.networking.v1;

/** Sends payloads to the other side of one connection; the mod sends none through it. */
public interface PacketSender {
}
