// Stand-in for Minecraft's BlockRenderManager (net.minecraft.client.render.block.BlockRenderManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; records the block states it is asked to draw. */
public class class_776 {
    /** Every block state drawn as an entity, in order (public: read by standin and tests). */
    public final List<class_2680> renderedStates = new ArrayList<>();

    public class_776() {
    }

    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        renderedStates.add(state);
    }
}
