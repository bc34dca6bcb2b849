// Stand-in for Minecraft's ModelPart (net.minecraft.client.model.ModelPart).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Quaternionf;

/** A part of a model: pivot, rotation and named children (created on first lookup); no cuboids. */
public final class class_630 {
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    public float pitch;
    public float yaw;
    public float roll;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final Map<String, class_630> children = new LinkedHashMap<>();

    class_630() {
    }

    public class_630 method_32086(String name) {
        return children.computeIfAbsent(name, n -> new class_630());
    }

    /** Moves the matrices to this part's pivot and applies its rotation and scale. */
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(pivotX / 16.0F, pivotY / 16.0F, pivotZ / 16.0F);
        if (pitch != 0.0F || yaw != 0.0F || roll != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(roll, yaw, pitch));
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
