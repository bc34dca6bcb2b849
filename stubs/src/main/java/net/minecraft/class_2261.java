// Stand-in for Minecraft's PlantBlock (net.minecraft.block.PlantBlock).
package net.minecraft;

/** A plant: no collision (where it may grow is not checked here). */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings.noCollision());
    }
}
