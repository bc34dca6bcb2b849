/*
 * Adds a layer to the player model that draws this mod's parrot on either shoulder. It checks the
 * left shoulder first, then the right. Each check reads that shoulder's saved entity compound and
 * stops unless the compound is non-empty and its "id" is "utqi:custom_parrot". For a match, it
 * offsets the pose to that shoulder and draws the parrot model with the mod's texture.
 */
package utqi.client.render;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_584;
import net.minecraft.class_591;
import net.minecraft.class_742;

public class CustomParrotOnShoulderLayer extends class_3887<class_742, class_591<class_742>> {
    private final class_584 model;

    public CustomParrotOnShoulderLayer(class_3883<class_742, class_591<class_742>> renderer, class_5599 modelSet) {
        super(renderer);
        this.model = new class_584(modelSet.method_32072(class_5602.field_27619));
    }

    private static final class_2960 TEXTURE = class_2960.method_60655("utqi", "textures/entity/custom_parrot.png");

    @Override
    public void method_4199(class_4587 poseStack, class_4597 bufferSource, int packedLight, class_742 player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        render(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
        render(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
    }

    private void render(class_4587 poseStack, class_4597 bufferSource, int packedLight, class_742 player, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean leftShoulder) {
        // The left shoulder reads method_7356 and the right reads method_7308.
        class_2487 compoundTag = leftShoulder ? player.method_7356() : player.method_7308();

        // An empty compound means nothing sits on that shoulder.
        if (compoundTag.method_33133()) return;

        if (!compoundTag.method_10558("id").equals("utqi:custom_parrot")) return;

        poseStack.method_22903();
        // The sideways offset is +0.4 for left and -0.4 for right. The vertical offset is -1.3
        // instead of -1.5 when method_18276 reports true.
        poseStack.method_46416(leftShoulder ? 0.4F : -0.4F, player.method_18276() ? -1.3F : -1.5F, 0.0F);

        class_4588 vertexConsumer = bufferSource.getBuffer(model.method_23500(TEXTURE));
        // The model is posed with the player's own tick count (field_6012) rather than the
        // ageInTicks argument.
        model.method_17106(poseStack, vertexConsumer, packedLight, class_4608.field_21444, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.field_6012);
        poseStack.method_22909();
    }
}
