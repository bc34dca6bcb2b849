// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider).
package net.minecraft;

/** Gives the vertex consumer of a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
