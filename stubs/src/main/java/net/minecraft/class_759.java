// Stand-in for Minecraft's HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer).
package net.minecraft;

/** Draws the stacks in an entity's hands with the item renderer. */
public class class_759 {
    private final class_918 itemRenderer;

    class_759(class_918 itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Minecraft skips empty stacks and uses leftHanded.
        itemRenderer.method_23178(stack, mode, light, class_4608.field_21444, matrices, vertexConsumers, entity.method_37908(), entity.method_5628());
    }
}
