// Stand-in for Minecraft's NamedScreenHandlerFactory (net.minecraft.screen.NamedScreenHandlerFactory).
package net.minecraft;

/**
 * Creates the server-side screen handler of a screen and names it. The factory method is
 * literally named createMenu in intermediary (it comes from ScreenHandlerFactory).
 */
public interface class_3908 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);

    class_2561 method_5476();
}
