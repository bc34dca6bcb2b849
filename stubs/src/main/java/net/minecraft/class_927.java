// Stand-in for Minecraft's MobEntityRenderer (net.minecraft.client.render.entity.MobEntityRenderer).
package net.minecraft;

/** Draws a mob; the shadow and label hooks end here (method_55833, method_4071). */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    protected float method_55832(T entity) {
        return method_55833(entity);
    }

    protected float method_55833(T entity) {
        return shadowRadius;
    }

    @Override
    protected boolean method_4055(T entity) {
        return method_4071(entity);
    }

    protected boolean method_4071(T entity) {
        return false;
    }
}
