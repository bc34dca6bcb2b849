// Stand-in for Minecraft's SoundCategory (net.minecraft.sound.SoundCategory).
package net.minecraft;

/**
 * Only three of Minecraft's sound categories exist here.
 */
public enum class_3419 {
    field_15245, // BLOCKS
    field_15254, // NEUTRAL
    field_15248 // PLAYERS
}
