// Stand-in for Minecraft's BlockEntityRenderer (net.minecraft.client.render.block.entity.BlockEntityRenderer).
package net.minecraft;

/** Draws a block entity each frame. */
public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
}
