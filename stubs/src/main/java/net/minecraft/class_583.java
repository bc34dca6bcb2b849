// Stand-in for Minecraft's EntityModel (net.minecraft.client.render.entity.model.EntityModel).
package net.minecraft;

import java.util.function.Function;

/** A model of an entity, posed each frame by setAngles. */
public abstract class class_583<T extends class_1297> extends class_3879 {
    protected class_583() {
        this(class_1921::method_23576);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    public abstract void setAngles(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
