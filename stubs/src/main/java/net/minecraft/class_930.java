// Stand-in for Minecraft's ParrotEntityRenderer (net.minecraft.client.render.entity.ParrotEntityRenderer).
package net.minecraft;

/** Parrot renderer: parrot model, shadow 0.3, texture from method_4080. */
public class class_930 extends class_927<class_1453, class_584> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/parrot/parrot_red_blue.png");

    public class_930(class_5617.class_5618 context) {
        super(context, new class_584(context.method_32167(class_5602.field_27619)), 0.3F);
    }

    @Override
    public class_2960 method_3931(class_1453 entity) {
        return method_4080(entity);
    }

    public class_2960 method_4080(class_1453 entity) {
        // Fixed texture here; the game picks it by the parrot's variant.
        return TEXTURE;
    }
}
