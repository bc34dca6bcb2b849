// Stand-in for Minecraft's BookModel (net.minecraft.client.render.entity.model.BookModel).
package net.minecraft;

/** The enchanting table book: one root part (its parts appear when looked up); page turning does nothing. */
public class class_557 extends class_3879 {
    private final class_630 root;

    public class_557(class_630 root) {
        super(class_1921::method_23572);
        this.root = root;
    }

    /**
     * Empty here; Minecraft turns the pages.
     */
    public void method_17073(float pageTurnAmount, float leftFlipAmount, float rightFlipAmount, float pageTurnSpeed) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.render(matrices, vertices, light, overlay, color);
    }
}
