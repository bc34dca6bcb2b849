// Stand-in for Minecraft's PropertyDelegate (net.minecraft.screen.PropertyDelegate).
package net.minecraft;

/** Integer properties of a screen handler, copied from the server handler to the client one. */
public interface class_3913 {
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
