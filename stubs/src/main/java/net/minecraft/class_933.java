// Stand-in for Minecraft's PhantomEntityRenderer (net.minecraft.client.render.entity.PhantomEntityRenderer).
package net.minecraft;

/**
 * Phantom renderer: phantom model, shadow 0.75, texture from method_4090. It extends the raw
 * MobEntityRenderer, so its hooks take the erased types (class_1297, class_1309, class_1308): the
 * game's compiled class has bridge methods of those types, which subclasses override (the mod does).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class class_933 extends class_927 {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/phantom.png");

    /** The phantom model (stand-in for PhantomEntityModel): one root part. */
    public static class PhantomModel extends class_5597<class_1593> {
        private final class_630 root;

        public PhantomModel(class_630 root) {
            this.root = root;
        }

        @Override
        public class_630 method_32008() {
            return root;
        }
    }

    public class_933(class_5617.class_5618 context) {
        // Unlike the game, no eyes feature is added and there is no size-based scaling.
        super(context, new PhantomModel(context.method_32167(class_5602.PHANTOM)), 0.75F);
    }

    @Override
    public class_2960 method_3931(class_1297 entity) {
        return method_4090((class_1593) entity);
    }

    public class_2960 method_4090(class_1593 entity) {
        return TEXTURE;
    }

}
