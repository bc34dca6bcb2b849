// Stand-in for Minecraft's PlantBlock (net.minecraft.block.PlantBlock).
package net.minecraft;

/** A plant: no collision; it grows on dirt-like blocks and farmland. */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings.noCollision());
    }

    /** Whether the plant may stand on the floor block. */
    protected boolean canPlantOnTop(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362);
    }
}
