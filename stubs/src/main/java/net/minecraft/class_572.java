// Stand-in for Minecraft's BipedEntityModel (net.minecraft.client.render.entity.model.BipedEntityModel).
package net.minecraft;

import java.util.function.Function;

/** Two-legged model: one root; the head turns with the look (other parts appear when looked up). */
public class class_572<T extends class_1309> extends class_583<T> {
    protected final class_630 root;
    public final class_630 head;

    public class_572(class_630 root) {
        this(root, class_1921::method_23576);
    }

    public class_572(class_630 root, Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
        this.root = root;
        this.head = root.method_32086("head");
    }

    @Override
    public void setAngles(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head is posed; Minecraft also swings limbs.
        head.yaw = headYaw * ((float) Math.PI / 180.0F);
        head.pitch = headPitch * ((float) Math.PI / 180.0F);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.render(matrices, vertices, light, overlay, color);
    }
}
