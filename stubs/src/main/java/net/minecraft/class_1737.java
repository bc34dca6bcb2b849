// Stand-in for Minecraft's InventoryChangedListener (net.minecraft.inventory.InventoryChangedListener).
package net.minecraft;

@FunctionalInterface
public interface class_1737 {
    void onInventoryChanged(class_1263 sender);
}
