// Stand-in for Minecraft's SinglePartEntityModel (net.minecraft.client.render.entity.model.SinglePartEntityModel).
package net.minecraft;

/** An entity model with one root part. */
public abstract class class_5597<E extends class_1297> extends class_583<E> {
    protected class_5597() {
        super();
    }

    public abstract class_630 method_32008();

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        method_32008().render(matrices, vertices, light, overlay, color);
    }

    /**
     * Poses nothing in this stub, unlike the game, where SinglePartEntityModel leaves setAngles
     * for each model to define.
     */
    @Override
    public void setAngles(E entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }
}
