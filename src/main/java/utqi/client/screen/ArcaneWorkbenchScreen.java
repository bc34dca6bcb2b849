/*
 * Container screen for the arcane workbench. It draws one custom 256×256 texture centred in the
 * window, moves the title and inventory labels to fit it, and draws tooltips after the parent's
 * rendering.
 */
package utqi.client.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import utqi.block.ArcaneWorkbenchMenu;

public class ArcaneWorkbenchScreen extends class_465<ArcaneWorkbenchMenu> {

    // Наша кастомная текстура
    private static final class_2960 CUSTOM_TEXTURE = class_2960.method_60655("utqi", "textures/gui/arcane_table.png");

    public ArcaneWorkbenchScreen(ArcaneWorkbenchMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);

        // The panel size must match the texture region drawn below, because the background copies
        // exactly field_2792×field_2779 pixels from u=0, v=0.
        this.field_2792 = 256;
        this.field_2779 = 256;
        this.field_25267 = 28; // Смещение заголовка
        this.field_25268 = 6;
        this.field_25269 = 48; // Смещение подписи инвентаря
        this.field_25270 = 162;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // The top-left 256×256 region of the texture is drawn at the centred origin.
        graphics.method_25302(CUSTOM_TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn after super so they appear on top of slots and items.
        this.method_2380(graphics, mouseX, mouseY);
    }
}
