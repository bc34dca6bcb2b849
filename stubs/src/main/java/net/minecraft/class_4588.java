// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer).
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Takes vertices; every method returns this and draws nothing. */
public interface class_4588 {
    /**
     * In the game this and the other plain setters are abstract, and each buffer stores the value;
     * here the defaults drop it.
     */
    default class_4588 vertex(float x, float y, float z) {
        return this;
    }

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return vertex(v.x, v.y, v.z);
    }

    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        return method_22918(entry.method_23761(), x, y, z);
    }

    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return method_1336((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    default class_4588 method_22913(float u, float v) {
        return this;
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_60803(int light) {
        return this;
    }

    default class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
