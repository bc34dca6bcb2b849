/*
 * Draws a workbench block entity's inventory in the world. Slots 0 to 8 are drawn as small items
 * lying flat in a 3x3 grid on the top face, turned to match the block's facing. Slot 9 is drawn
 * larger, bobbing and spinning above the center. Each item gets its own pushed pose, which is
 * popped after drawing, so transforms never carry over between items.
 */
package utqi.client.render;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

import utqi.block.ArcaneWorkbenchBlock;
import utqi.block.ArcaneWorkbenchBlockEntity;

public class ArcaneWorkbenchRenderer implements class_827<ArcaneWorkbenchBlockEntity> {

    public ArcaneWorkbenchRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(ArcaneWorkbenchBlockEntity entity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        class_918 itemRenderer = class_310.method_1551().method_1480();
        class_2350 facing = entity.method_11010().method_11654(ArcaneWorkbenchBlock.FACING);

        // Recipe items in 3x3 grid (flat on table)
        for (int i = 0; i < 9; i++) {
            class_1799 stack = entity.method_5438(i);
            // Empty slots are skipped before any pose is pushed, which keeps the push and pop
            // counts balanced.
            if (stack.method_7960()) continue;

            poseStack.method_22903();
            
            // Rotate around the block center
            poseStack.method_22904(0.5, 0.0, 0.5);

            // Rotate item horizontally
            switch (facing) {
                // No case exists for north, so a north-facing block keeps the unrotated grid.
                case field_11035 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));
                case field_11039 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(90));
                case field_11034 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(-90));
            }
            
            // Translating to the center, rotating and translating back turns the grid about the
            // block's vertical center axis rather than its corner.
            poseStack.method_22904(-0.5, 0.0, -0.5);

            // Each slot in 3x3: (0,0), (1,0), (2,0) ...
            int x = i % 3;
            int y = i / 3;

            // Slot offsets from the block center: 0.2, 0.0, -0.2
            double xOffset = (1 - x) * 0.2;
            // Slot 0 gets offsets (0.2, 0.2), slot 4 sits at the center (0, 0), and slot 8 gets
            // (-0.2, -0.2).
            double zOffset = (1 - y) * 0.2;
            
            // A height of 1.01 puts the items just above the top surface of a full block.
            poseStack.method_22904(0.5 + xOffset, 1.01, 0.5 + zOffset);
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90)); // Lie flat
            poseStack.method_22905(0.18f, 0.18f, 0.18f);

            itemRenderer.method_23178(stack, class_811.field_4319, packedLight, packedOverlay, poseStack, bufferSource, entity.method_10997(), 0);
            poseStack.method_22909();
        }

        // Result item hovering above center
        class_1799 resultStack = entity.method_5438(9);
        if (!resultStack.method_7960()) {
            poseStack.method_22903();
            
            long time = entity.method_10997().method_8510();
            // This gives a bob of ±0.1 block. The period is 2π / 0.1, about 63 ticks, and
            // partialTick keeps the motion smooth between ticks.
            double yOffset = Math.sin((time + partialTick) * 0.1) * 0.1;
            
            poseStack.method_22904(0.5, 1.4 + yOffset, 0.5);
            // The item spins 4 degrees per tick, so one full turn takes 90 ticks.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees((time + partialTick) * 4));
            poseStack.method_22905(0.4f, 0.4f, 0.4f);
            
            itemRenderer.method_23178(resultStack, class_811.field_4318, packedLight, packedOverlay, poseStack, bufferSource, entity.method_10997(), 0);
            poseStack.method_22909();
        }
    }
}
