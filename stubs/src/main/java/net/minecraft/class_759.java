// Stand-in for Minecraft's HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; records the stacks it is asked to draw in an entity's hands. */
public class class_759 {
    /** Every stack drawn, in order (public: read by standin and tests). */
    public final List<class_1799> renderedStacks = new ArrayList<>();

    public class_759() {
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (!stack.method_7960()) {
            renderedStacks.add(stack);
        }
    }
}
