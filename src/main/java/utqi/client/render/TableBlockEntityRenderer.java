/*
 * Draws a floating book just above the table top. The book bobs, turns toward the block entity's
 * rotation, and opens and flips its pages using the previous and current values of those fields,
 * interpolated by partialTick. Transforms are applied in order: lift, bob, turn, then tilt the
 * book upright.
 */
package utqi.client.render;

import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4730;
import net.minecraft.class_557;
import net.minecraft.class_5602;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import utqi.block.TableBlockEntity;

public class TableBlockEntityRenderer implements class_827<TableBlockEntity> {
    private final class_557 bookModel;

    public static final class_4730 BOOK_LOCATION = new class_4730(class_1059.field_5275, class_2960.method_60656("entity/enchanting_table_book"));

    public TableBlockEntityRenderer(class_5614.class_5615 context) {
        this.bookModel = new class_557(context.method_32140(class_5602.field_27685));
    }

    @Override
    public void method_3569(TableBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 buffer, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        poseStack.method_46416(0.5F, 1.02F, 0.5F); // Just above the table top

        float time = blockEntity.time + partialTick;

        // Levitation offset
        poseStack.method_46416(0.0F, 0.05F + class_3532.method_15374(time * 0.1F) * 0.01F, 0.0F);

        // Rotation
        float rotDelta;
        float rot = blockEntity.rot;
        float oRot = blockEntity.oRot;
        // The rotation delta is wrapped into [-π, π) so interpolation takes the short way round.
        // For example, rot 3.0 and oRot -3.0 give a delta of 6.0, which wraps to about -0.283.
        for (rotDelta = rot - oRot; rotDelta >= (float) Math.PI; rotDelta -= (float) (Math.PI * 2)) {
        }
        while (rotDelta < -(float) Math.PI) {
            rotDelta += (float) (Math.PI * 2);
        }
        float bookRot = oRot + rotDelta * partialTick;

        poseStack.method_22907(class_7833.field_40716.rotation(-bookRot));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(90.0F));

        float openProgress = class_3532.method_16439(partialTick, blockEntity.oOpen, blockEntity.open);
        float pageFlip = class_3532.method_16439(partialTick, blockEntity.oFlip, blockEntity.flip);

        // method_22450 takes the fractional part. The two pages are half a cycle apart, and each
        // value is scaled to run from -0.3 to 1.3 before being clamped to [0, 1].
        float leftPageFlip = class_3532.method_22450(pageFlip + 0.25F) * 1.6F - 0.3F;
        float rightPageFlip = class_3532.method_22450(pageFlip + 0.75F) * 1.6F - 0.3F;

        this.bookModel.method_17073(time, class_3532.method_15363(leftPageFlip, 0.0F, 1.0F), class_3532.method_15363(rightPageFlip, 0.0F, 1.0F), openProgress);

        // The book sprite comes from the block atlas and uses the render layer factory passed in.
        class_4588 vertexconsumer = BOOK_LOCATION.method_24145(buffer, class_1921::method_23572);
        // A color of -1 sets every ARGB bit, so the book is drawn untinted.
        bookModel.method_2828(poseStack, vertexconsumer, packedLight, packedOverlay, -1);

        poseStack.method_22909();
    }
}
