// Stand-in for Minecraft's LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws a living entity with its model, then its feature renderers in the order added. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M model;
    protected final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    /** Adds a feature renderer (public in the stand-in so Fabric's registration helper can call it). */
    public final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    @Override
    public M getModel() {
        return model;
    }

    /** Scales the matrices before the model is drawn. */
    protected void method_4042(T entity, class_4587 matrices, float tickDelta) {
    }

    @Override
    protected float method_55831(T entity) {
        return method_55832(entity);
    }

    protected float method_55832(T entity) {
        return shadowRadius;
    }

    @Override
    protected boolean method_3921(T entity) {
        return method_4055(entity);
    }

    protected boolean method_4055(T entity) {
        return false;
    }

    @Override
    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        method_4042(entity, matrices, tickDelta);
        matrices.method_46416(0.0F, -1.501F, 0.0F);
        float age = entity.field_6012 + tickDelta;
        // Limb angle, limb distance, head yaw and pitch are fixed at zero here; the game computes
        // them from the entity.
        model.setAngles(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
        class_2960 texture = method_3931(entity);
        class_4588 vertices = vertexConsumers.getBuffer(model.method_23500(texture));
        // Overlay and color are fixed; the game passes a hurt-flash overlay and fades invisible
        // entities.
        model.method_2828(matrices, vertices, light, class_4608.field_21444, -1);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, age, 0.0F, 0.0F);
        }
        matrices.method_22909();
        super.render(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
