// Stand-in for Minecraft's ItemScatterer (net.minecraft.util.ItemScatterer).
package net.minecraft;

public class class_1264 {
    private class_1264() {
    }

    /** Drops every stack of the inventory as item entities at the block; the stacks are split off, leaving the slots empty. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        if (world.field_9236) {
            return;
        }
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            class_2248.method_9577(world, pos, stack.method_7971(stack.method_7947()));
        }
    }
}
