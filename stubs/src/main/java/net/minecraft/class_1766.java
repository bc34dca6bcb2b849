// Stand-in for Minecraft's MiningToolItem (net.minecraft.item.MiningToolItem).
package net.minecraft;

/** A tool that mines some blocks faster; mining speed is not modelled. */
public class class_1766 extends class_1792 {
    public class_1766(class_1792.class_1793 settings) {
        super(settings);
    }
}
