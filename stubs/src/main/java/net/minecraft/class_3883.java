// Stand-in for Minecraft's FeatureRendererContext (net.minecraft.client.render.entity.feature.FeatureRendererContext).
package net.minecraft;

/** What a feature renderer is attached to: the parent model and texture. */
public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M getModel();

    class_2960 method_3931(T entity);
}
