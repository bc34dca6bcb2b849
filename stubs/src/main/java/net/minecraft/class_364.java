// Stand-in for Minecraft's Element (net.minecraft.client.gui.Element).
package net.minecraft;

/** Something in a screen that takes mouse input. */
public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }
}
