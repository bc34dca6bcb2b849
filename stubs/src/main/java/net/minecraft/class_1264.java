// Stand-in for Minecraft's ItemScatterer (net.minecraft.util.ItemScatterer).
package net.minecraft;

public class class_1264 {
    private class_1264() {
    }

    /** Drops every stack of the inventory as item entities at the block; the stacks are split off, leaving the slots empty. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            spawn(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
        }
    }

    public static void spawn(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (world == null || world.field_9236 || stack.method_7960()) {
            return;
        }
        world.spawnItem(x + 0.5, y + 0.5, z + 0.5, stack.method_7971(stack.method_7947()));
    }
}
