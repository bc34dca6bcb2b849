// Stand-in for Minecraft's StringVisitable (net.minecraft.text.StringVisitable).
package net.minecraft;

/** Something that has a plain string form. */
public interface class_5348 {
    /** The plain string (plumbing name, as the game has it). */
    String getString();
}
