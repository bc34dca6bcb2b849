// Stand-in for Minecraft's ChestBlockEntity (net.minecraft.block.entity.ChestBlockEntity).
package net.minecraft;

/** A 27-slot chest. Its stacks are saved under "Items" with their slot numbers. */
public class class_2595 extends class_2586.Container {
    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.CHEST, pos, state, 27);
    }
}
