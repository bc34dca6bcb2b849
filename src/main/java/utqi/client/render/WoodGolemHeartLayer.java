/*
 * Draws a golem's heart item as an extra render layer fixed to the model's "body" part. The layer
 * returns early unless the entity passes the first check, implements IHeartCarrierGolem and has a
 * non-empty heart stack. Only then does it push a pose, follow the body part's transform, offset,
 * flip and shrink the pose, draw the stack through the item-in-hand renderer, and pop the pose.
 */
package utqi.client.render;

import net.minecraft.class_1439;
import net.minecraft.class_1799;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_574;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import utqi.entity.IHeartCarrierGolem;

public class WoodGolemHeartLayer extends class_3887<class_1439, class_574<class_1439>> {

    private final class_759 itemInHandRenderer;

    public WoodGolemHeartLayer(class_3883<class_1439, class_574<class_1439>> renderer, class_759 itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight,
                       class_1439 entity, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.method_5767()) return;

        // Only golems implementing IHeartCarrierGolem carry a heart; any other entity leaves this
        // layer empty.
        if (!(entity instanceof IHeartCarrierGolem carrier)) return;

        class_1799 heartStack = carrier.getHeartStack();
        if (heartStack.method_7960()) return;

        // Every early return sits above this push, so each push is matched by the pop after
        // drawing.
        poseStack.method_22903();

        // Привязываем сердце к телу модели
        this.method_17165().method_32008().method_32086("body").method_22703(poseStack);

        // The offset is in the body part's space, so it moves with the body. The 180° flip and
        // 0.65 scale are applied after it, in that order.
        poseStack.method_22904(0.0, 0.45, -0.46);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
        poseStack.method_22905(0.65F, 0.65F, 0.65F);

        this.itemInHandRenderer.method_3233(
                entity,
                heartStack,
                class_811.field_4319,
                false,
                poseStack,
                buffer,
                packedLight
        );
        poseStack.method_22909();
    }
}
