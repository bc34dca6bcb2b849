/*
 * Renders MetalGolemEntity with a model built from a vanilla model layer and a shadow radius of
 * 0.5. Every golem uses one fixed texture.
 */
package utqi.client.render;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

import utqi.entity.MetalGolemEntity;

public class MetalGolemRenderer extends class_927<MetalGolemEntity, class_572<MetalGolemEntity>> {
    private static final class_2960 TEXTURE = class_2960.method_60655("utqi", "textures/entity/metal_golem.png");

    public MetalGolemRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5F);
    }

    @Override
    public class_2960 method_3931(MetalGolemEntity entity) {
        return TEXTURE;
    }
}
