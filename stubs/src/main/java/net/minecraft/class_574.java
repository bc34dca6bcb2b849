// Stand-in for Minecraft's IronGolemEntityModel (net.minecraft.client.render.entity.model.IronGolemEntityModel).
package net.minecraft;

/** Iron golem model: one root; the head turns with the look (other parts appear when looked up). */
public class class_574<T extends class_1439> extends class_5597<T> {
    private final class_630 root;
    private final class_630 head;

    public class_574(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    @Override
    public void setAngles(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head is posed; Minecraft also swings limbs.
        head.yaw = headYaw * ((float) Math.PI / 180.0F);
        head.pitch = headPitch * ((float) Math.PI / 180.0F);
    }
}
