/*
 * Draws a jar's contents. A tinted translucent box rises with the stored amount, and a flat icon
 * shows the stored aspect, or the filter aspect when nothing is stored, on the side the block
 * faces. renderFluid is public and static so the jar item renderer can reuse it. All drawing uses
 * block-local coordinates from 0 to 1.
 */
package utqi.client.render;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

import utqi.aspect.Aspect;
import utqi.block.JarBlockEntity;

public class JarBlockEntityRenderer implements class_827<JarBlockEntity> {
    private static final class_2960 FLUID_TEXTURE = class_2960.method_60655("utqi", "textures/block/jar_fluid.png");

    public JarBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(JarBlockEntity entity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        Aspect aspect = entity.getStoredAspect();
        int amount = entity.getAmount();

        // Fluid is drawn only when both an aspect and a positive amount are present.
        if (aspect != null && amount > 0) {
            renderFluid(poseStack, bufferSource, packedLight, aspect, amount);
        }

        Aspect displayAspect = aspect;
        if (displayAspect == null) {
            // Falling back to the filter aspect lets an empty filtered jar still show which aspect
            // it accepts.
            displayAspect = entity.getFilterAspect();
        }

        if (displayAspect != null) {
            // South is the default and applies whenever the block state lacks a horizontal facing
            // property.
            class_2350 facing = class_2350.field_11035;
            if (entity.method_11010().method_28498(class_2741.field_12481)) {
                facing = entity.method_11010().method_11654(class_2741.field_12481);
            }
            renderAspectIcon(poseStack, bufferSource, packedLight, packedOverlay, displayAspect, facing);
        }
    }

    private void renderAspectIcon(class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay, Aspect aspect, class_2350 facing) {
        poseStack.method_22903();
        poseStack.method_22904(0.5, 0.5, 0.5);
        // The pose turns by the negative of the facing's horizontal angle about the vertical axis
        // through the block center. The later offset therefore points toward the facing side.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-facing.method_10144()));
        
        // Offset forward to 0.29 so the icon sits in front of the fluid
        poseStack.method_22904(0.0, -0.1, 0.29);
        
        // Scale the icon down to fit the wall
        float size = 0.35f;
        // The unit quad below becomes 0.35 block wide.
        poseStack.method_22905(size, size, size);
        
        // Rotation for the icon (flip it right-side up)
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(180));

        class_2960 texture = aspect.getTexture();
        class_4588 consumer = bufferSource.getBuffer(class_1921.method_23576(texture));
        
        // The matrix is read after every transform, so the quad's corners are given in icon-local
        // units.
        Matrix4f matrix = poseStack.method_23760().method_23761();
        
        // Quad with UVs (0,0), (0,1), (1,1), (1,0)
        consumer.method_22918(matrix, -0.5f, -0.5f, 0.0f)
                .method_1336(255, 255, 255, 255)
                .method_22913(0.0f, 0.0f)
                .method_22922(packedOverlay)
                .method_60803(packedLight)
                .method_22914(0.0f, 0.0f, 1.0f);
        consumer.method_22918(matrix, -0.5f, 0.5f, 0.0f)
                .method_1336(255, 255, 255, 255)
                .method_22913(0.0f, 1.0f)
                .method_22922(packedOverlay)
                .method_60803(packedLight)
                .method_22914(0.0f, 0.0f, 1.0f);
        consumer.method_22918(matrix, 0.5f, 0.5f, 0.0f)
                .method_1336(255, 255, 255, 255)
                .method_22913(1.0f, 1.0f)
                .method_22922(packedOverlay)
                .method_60803(packedLight)
                .method_22914(0.0f, 0.0f, 1.0f);
        consumer.method_22918(matrix, 0.5f, -0.5f, 0.0f)
                .method_1336(255, 255, 255, 255)
                .method_22913(1.0f, 0.0f)
                .method_22922(packedOverlay)
                .method_60803(packedLight)
                .method_22914(0.0f, 0.0f, 1.0f);
        
        poseStack.method_22909();
    }

    public static void renderFluid(class_4587 poseStack, class_4597 bufferSource, int combinedLight, Aspect aspect, int amount) {
        int color = aspect.getColor();
        // The aspect color is unpacked from 0xRRGGBB into 0-1 floats. Any top byte is ignored, and
        // alpha is fixed at 0.85.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float alpha = 0.85f;

        float heightPercent = (float) amount / JarBlockEntity.MAX_CAPACITY;
        float minHeight = 0.0625f;
        // The fill runs from 0.0625 up to at most 0.625. A half-full jar gives 0.0625 + 0.5 *
        // 0.5625 = 0.34375.
        float maxHeight = minHeight + heightPercent * (0.625f - minHeight);

        class_4588 vertexConsumer = bufferSource.getBuffer(class_1921.method_23580(FLUID_TEXTURE));
        poseStack.method_22903();
        class_4587.class_4665 entry = poseStack.method_23760();

        // The column spans 0.21875 to 0.78125 on X and Z, a square 0.5625 block wide centered in
        // the block.
        float minX = 0.21875f;
        float maxX = 0.78125f;
        float minZ = 0.21875f;
        float maxZ = 0.78125f;

        // Top
        renderFace(entry, vertexConsumer, minX, maxHeight, minZ, minX, maxHeight, maxZ, maxX, maxHeight, maxZ, maxX, maxHeight, minZ, 0, 1, 0, r, g, b, alpha, combinedLight);
        // Bottom
        renderFace(entry, vertexConsumer, minX, minHeight, minZ, maxX, minHeight, minZ, maxX, minHeight, maxZ, minX, minHeight, maxZ, 0, -1, 0, r, g, b, alpha, combinedLight);
        // South
        renderFace(entry, vertexConsumer, minX, minHeight, maxZ, maxX, minHeight, maxZ, maxX, maxHeight, maxZ, minX, maxHeight, maxZ, 0, 0, 1, r, g, b, alpha, combinedLight);
        // North
        renderFace(entry, vertexConsumer, minX, minHeight, minZ, minX, maxHeight, minZ, maxX, maxHeight, minZ, maxX, minHeight, minZ, 0, 0, -1, r, g, b, alpha, combinedLight);
        // West
        renderFace(entry, vertexConsumer, minX, minHeight, minZ, minX, minHeight, maxZ, minX, maxHeight, maxZ, minX, maxHeight, minZ, -1, 0, 0, r, g, b, alpha, combinedLight);
        // East
        renderFace(entry, vertexConsumer, maxX, minHeight, minZ, maxX, maxHeight, minZ, maxX, maxHeight, maxZ, maxX, minHeight, maxZ, 1, 0, 0, r, g, b, alpha, combinedLight);

        poseStack.method_22909();
    }

    private static void renderFace(class_4587.class_4665 entry, class_4588 consumer, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4, float nx, float ny, float nz, float r, float g, float b, float a, int light) {
        // Each face maps its four corners in order to UVs (0,0), (0,1), (1,1), (1,0), so the whole
        // texture stretches over every face. All faces use the default overlay and the given
        // normal.
        consumer.method_56824(entry, x1, y1, z1).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_22914(nx, ny, nz);
        consumer.method_56824(entry, x2, y2, z2).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_22914(nx, ny, nz);
        consumer.method_56824(entry, x3, y3, z3).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_22914(nx, ny, nz);
        consumer.method_56824(entry, x4, y4, z4).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_22914(nx, ny, nz);
    }
}
