// Stand-in for Minecraft's CrossbowUser (net.minecraft.entity.CrossbowUser).
package net.minecraft;

public interface class_3745 {
    class_1309 method_5968();
}
