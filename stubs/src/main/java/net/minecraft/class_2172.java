// Stand-in for Minecraft's CommandSource (net.minecraft.command.CommandSource).
package net.minecraft;

public interface class_2172 {
    /** Whether this source has at least the given permission level (0..4). */
    boolean method_9259(int level);
}
