// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;

/** Records the stacks it is asked to draw; items registered as builtin are drawn by their Fabric renderer. */
public class class_918 {
    /** Every stack drawn, in order (public: read by standin and tests). */
    public final List<class_1799> renderedStacks = new ArrayList<>();

    public class_918() {
    }

    /**
     * Only builtin renderers draw here; other items are just recorded, with no baked model drawn
     * as the game does.
     */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        if (!stack.method_7960()) {
            renderedStacks.add(stack);
            BuiltinItemRendererRegistry.DynamicItemRenderer builtin = BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909());
            if (builtin != null) {
                builtin.render(stack, mode, matrices, vertexConsumers, light, overlay);
            }
        }
    }
}
