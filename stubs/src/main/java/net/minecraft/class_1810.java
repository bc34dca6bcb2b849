// Stand-in for Minecraft's PickaxeItem (net.minecraft.item.PickaxeItem).
package net.minecraft;

/** A pickaxe. */
public class class_1810 extends class_1766 {
    public class_1810(class_1792.class_1793 settings) {
        super(settings);
    }
}
