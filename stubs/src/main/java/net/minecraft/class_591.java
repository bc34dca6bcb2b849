// Stand-in for Minecraft's PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel).
package net.minecraft;

/** Player model: a biped model drawn in the translucent entity layer. */
public class class_591<T extends class_1309> extends class_572<T> {
    /**
     * thinArms is ignored; Minecraft builds slim arms.
     */
    public class_591(class_630 root, boolean thinArms) {
        super(root, class_1921::method_23580);
    }
}
