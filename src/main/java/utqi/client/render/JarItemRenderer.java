/*
 * Draws the jar item. It first draws the jar block's default state model. Then, if the stack's
 * data compound holds both "Aspect" and "Amount", it parses the aspect by enum name and draws the
 * fluid with the same routine the placed jar uses, so both forms fill to the same height.
 */
package utqi.client.render;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_776;
import net.minecraft.class_811;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import utqi.aspect.Aspect;
import utqi.block.ModBlocks;

public class JarItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {

    @Override
    public void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        matrices.method_22903();
        
        // Render base jar block
        class_776 blockRenderer = class_310.method_1551().method_1541();
        blockRenderer.method_3353(ModBlocks.JAR.method_9564(), matrices, vertexConsumers, light, overlay);

        // Check for aspect data
        class_9279 data = stack.method_57824(class_9334.field_49611);
        if (data != null) {
            class_2487 tag = data.method_57461();
            if (tag.method_10545("Aspect") && tag.method_10545("Amount")) {
                try {
                    // valueOf throws IllegalArgumentException for an unknown name. The jar then
                    // renders empty instead of failing.
                    Aspect aspect = Aspect.valueOf(tag.method_10558("Aspect"));
                    int amount = tag.method_10550("Amount");
                    JarBlockEntityRenderer.renderFluid(matrices, vertexConsumers, light, aspect, amount);
                } catch (IllegalArgumentException e) {
                    // Ignore
                }
            }
        }

        // This pop matches the push at the start, so no transform leaks to the caller.
        matrices.method_22909();
    }
}
