// Stand-in for Minecraft's InventoryChangedListener (net.minecraft.inventory.InventoryChangedListener).
package net.minecraft;

/** SimpleInventory's supertype in the table; nothing listens to inventories in the stand-in. */
public interface class_1737 {
}
