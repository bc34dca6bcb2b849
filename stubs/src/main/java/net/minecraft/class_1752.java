// Stand-in for Minecraft's BoneMealItem (net.minecraft.item.BoneMealItem).
package net.minecraft;

/** Bone meal: grows a fertilizable block. */
public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Grows the fertilizable block at pos once (on the server) and uses up one item. Returns true
     * if the block can be fertilized (the client then only answers true).
     */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2256 fertilizable && fertilizable.isFertilizable(world, pos, state)) {
            if (world instanceof class_3218 serverWorld) {
                // Grows every time; Minecraft grows only if canGrow passes, still using the item.
                fertilizable.grow(serverWorld, serverWorld.getRandom(), pos, state);
                stack.method_7934(1);
            }
            return true;
        }
        return false;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (method_7720(context.method_8041(), context.method_8045(), context.method_8037())) {
            return class_1269.method_29236(context.method_8045().field_9236);
        }
        return class_1269.field_5811;
    }
}
