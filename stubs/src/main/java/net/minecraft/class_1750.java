// Stand-in for Minecraft's ItemPlacementContext (net.minecraft.item.ItemPlacementContext).
package net.minecraft;

/**
 * Placing a block: the position is the clicked block when that is replaceable (air or water),
 * otherwise the block next to the clicked face.
 */
public class class_1750 extends class_1838 {
    private final class_2338 placePos;
    private final boolean replacingClicked;

    public class_1750(class_1838 context) {
        super(context);
        class_2338 clicked = context.method_8037();
        this.replacingClicked = isReplaceable(context.method_8045().method_8320(clicked));
        this.placePos = replacingClicked ? clicked : clicked.method_10093(context.method_8038());
    }

    private static boolean isReplaceable(class_2680 state) {
        // Only air or fluid counts here; Minecraft's canReplace also accepts blocks such as short
        // grass.
        return state.method_26215() || !state.getFluidState().isEmpty();
    }

    /** The position the block goes to. */
    @Override
    public class_2338 method_8037() {
        return placePos;
    }

    /** True if the target position is free. */
    public boolean canPlace() {
        return replacingClicked || isReplaceable(method_8045().method_8320(placePos));
    }
}
