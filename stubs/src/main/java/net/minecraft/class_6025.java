// Stand-in for Minecraft's Tameable (net.minecraft.entity.Tameable).
package net.minecraft;

public interface class_6025 {
    class_1924 method_48926();
}
