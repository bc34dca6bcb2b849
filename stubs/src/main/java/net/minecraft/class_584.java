// Stand-in for Minecraft's ParrotEntityModel (net.minecraft.client.render.entity.model.ParrotEntityModel).
package net.minecraft;

/** Parrot model: one root; the head turns with the look (other parts appear when looked up). */
public class class_584 extends class_5597<class_1453> {
    private final class_630 root;
    private final class_630 head;

    public class_584(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    /** Poses the parrot sitting on a shoulder and renders it. */
    public void method_17106(class_4587 matrices, class_4588 vertices, int light, int overlay, float limbAngle, float limbDistance, float headYaw, float headPitch, int age) {
        // Only the head is posed; Minecraft also poses sitting.
        head.yaw = headYaw * ((float) Math.PI / 180.0F);
        head.pitch = headPitch * ((float) Math.PI / 180.0F);
        root.render(matrices, vertices, light, overlay);
    }
}
