// Stand-in for Minecraft's PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel).
package net.minecraft;

/** Player model: a biped model with sleeves and jacket parts. */
public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root, boolean thinArms) {
        super(root, class_1921::method_23580);
        root.method_32086("left_sleeve");
        root.method_32086("right_sleeve");
        root.method_32086("left_pants");
        root.method_32086("right_pants");
        root.method_32086("jacket");
    }
}
