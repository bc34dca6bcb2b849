// Stand-in for Minecraft's EntityRenderer (net.minecraft.client.render.entity.EntityRenderer).
package net.minecraft;

/**
 * Draws an entity. Subclasses override the texture, shadow and label hooks; in the game each
 * level has its own intermediary name for them (method_55831 → 55832 → 55833 for the shadow,
 * method_3921 → 4055 → 4071 for the label), which is why the levels below forward to each other.
 */
public abstract class class_897<T extends class_1297> {
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract class_2960 method_3931(T entity);

    /** Shadow radius of the entity. */
    protected float method_55831(T entity) {
        return shadowRadius;
    }

    /** Whether the name label is drawn. */
    protected boolean method_3921(T entity) {
        // Always false here; Minecraft checks the entity's custom name.
        return false;
    }

    /** Draws the entity; a plain entity draws nothing (no name labels in the stand-in). */
    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
