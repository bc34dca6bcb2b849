/*
 * Renders the wood golem at half size with its own texture, and adds two item layers. The
 * carried-item layer draws whatever the entity returns for class_1268.field_5808. The heart layer
 * draws the stack from IHeartCarrierGolem. Both layers get the context's item-in-hand renderer.
 */
package utqi.client.render;

import net.minecraft.class_1268;
import net.minecraft.class_1439;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_574;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_913;

public class WoodGolemRenderer extends class_913 {
    /**
     * Applied before the parent's own scaling, so both scales multiply together.
     */
    private static final float MODEL_SCALE = 0.5F;

    private static final class_2960 TEXTURE = class_2960.method_60655("utqi", "textures/entity/wood_golem.png");

    public WoodGolemRenderer(class_5617.class_5618 context) {
        super(context);
        // Layers are added in this order, so the carried item is drawn before the heart.
        this.method_4046(new WoodGolemCarriedItemLayer(this, context.method_43338()));
        this.method_4046(new WoodGolemHeartLayer(this, context.method_43338()));
    }

    @Override
    public class_2960 method_3987(class_1439 entity) {
        return TEXTURE;
    }

    /**
     * Multiplies the pose by 0.5 on every axis, then calls the parent's method_4042 directly.
     * Calling super here instead of the overridden method keeps the override below from calling
     * itself forever.
     */
    protected void scale(class_1439 entity, class_4587 stack, float partialTickTime) {
        stack.method_22905(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        super.method_4042(entity, stack, partialTickTime);
    }

    @Override
    protected void method_4042(class_1439 entity, class_4587 stack, float partialTickTime) {
        // Sends the parent's scaling hook through scale, so the half-size factor is always applied
        // first.
        scale(entity, stack, partialTickTime);
    }

    /**
     * Unlike the heart layer, this layer does not follow a model part. Its offset is taken from
     * the pose as the layer receives it.
     */
    private static class WoodGolemCarriedItemLayer extends class_3887<class_1439, class_574<class_1439>> {
        private final class_759 itemInHandRenderer;

        public WoodGolemCarriedItemLayer(WoodGolemRenderer parent, class_759 itemInHandRenderer) {
            super(parent);
            this.itemInHandRenderer = itemInHandRenderer;
        }

        @Override
        public void method_4199(class_4587 poseStack,
                           class_4597 buffer,
                           int packedLight,
                           class_1439 entity,
                           float limbSwing,
                           float limbSwingAmount,
                           float partialTicks,
                           float ageInTicks,
                           float netHeadYaw,
                           float headPitch) {

            class_1799 itemStack = entity.method_5998(class_1268.field_5808);

            // An empty stack draws nothing and leaves the pose untouched.
            if (!itemStack.method_7960()) {
                poseStack.method_22903();
                // Shifted 0.9 on one axis and -1.05 on another. It is then turned 180° about two
                // different axes and scaled 1.4×, so the carried item is drawn more than twice as
                // large as the heart's 0.65.
                poseStack.method_22904(0.0, 0.9, -1.05);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(180.0f));
                poseStack.method_22905(1.4f, 1.4f, 1.4f);
                this.itemInHandRenderer.method_3233(entity, itemStack, class_811.field_4319, false, poseStack, buffer, packedLight);
                poseStack.method_22909();
            }
        }
    }

}
