// Stand-in for Minecraft's ModelPart (net.minecraft.client.model.ModelPart).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Quaternionf;

/** A part of a model: rotation, scale and named children (created on first lookup); no cuboids. */
public final class class_630 {
    public float pitch;
    public float yaw;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final Map<String, class_630> children = new LinkedHashMap<>();

    class_630() {
    }

    public class_630 method_32086(String name) {
        // An unknown name makes a child; Minecraft throws.
        return children.computeIfAbsent(name, n -> new class_630());
    }

    /** Applies this part's rotation and scale (parts have no pivot offset in the stand-in). */
    public void method_22703(class_4587 matrices) {
        if (pitch != 0.0F || yaw != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(0.0F, yaw, pitch));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            matrices.method_22905(xScale, yScale, zScale);
        }
    }

    /** Renders this part and its children (no geometry: only the matrices move). */
    public void render(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!visible) {
            return;
        }
        matrices.method_22903();
        method_22703(matrices);
        for (class_630 child : children.values()) {
            child.render(matrices, vertices, light, overlay, color);
        }
        matrices.method_22909();
    }

    public void render(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        render(matrices, vertices, light, overlay, -1);
    }
}
