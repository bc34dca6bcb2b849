// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; records the stacks it is asked to draw. */
public class class_918 {
    /** Every stack drawn, in order (public: read by standin and tests). */
    public final List<class_1799> renderedStacks = new ArrayList<>();

    public class_918() {
    }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        if (!stack.method_7960()) {
            renderedStacks.add(stack);
        }
    }
}
