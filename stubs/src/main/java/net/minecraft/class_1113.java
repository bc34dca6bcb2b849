// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance).
package net.minecraft;

/** A sound to play on the client. */
public interface class_1113 {
}
