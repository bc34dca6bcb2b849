// Stand-in for Minecraft's IronGolemEntityRenderer (net.minecraft.client.render.entity.IronGolemEntityRenderer).
package net.minecraft;

/** Iron golem renderer: iron golem model, shadow 0.7, texture from method_3987. */
public class class_913 extends class_927<class_1439, class_574<class_1439>> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/iron_golem/iron_golem.png");

    public class_913(class_5617.class_5618 context) {
        // Unlike the game's renderer, no crack or flower feature renderers are added.
        super(context, new class_574<>(context.method_32167(class_5602.IRON_GOLEM)), 0.7F);
    }

    @Override
    public class_2960 method_3931(class_1439 entity) {
        return method_3987(entity);
    }

    public class_2960 method_3987(class_1439 entity) {
        return TEXTURE;
    }
}
