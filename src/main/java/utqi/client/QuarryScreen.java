/*
 * Container screen for QuarryMenu with a 176×220 panel and no title or inventory labels. The
 * background joins two textures: the top 133 rows of generic_54, then 87 rows of the inventory
 * texture starting at v 83, drawn right below it, so 133 + 87 fills the 220 height.
 */
package utqi.client;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import utqi.block.QuarryMenu;

public class QuarryScreen extends class_465<QuarryMenu> {
    private static final class_2960 CHEST_TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");
    private static final class_2960 INV_TEXTURE = class_2960.method_60656("textures/gui/container/inventory.png");

    public QuarryScreen(QuarryMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.field_2792 = 176;
        this.field_2779 = 220;
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Стандартные подписи не рисуются
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel in the window; for example, a 220-high panel in a 240-high window
        // gives y = 10.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // 1. Рисуем верхнюю часть (176x133 пикселей)
        guiGraphics.method_25302(CHEST_TEXTURE, x, y, 0, 0, 176, 133);

        // 2. Рисуем нижнюю часть (инвентарь игрока)
        guiGraphics.method_25302(INV_TEXTURE, x, y + 133, 0, 83, 176, 87);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The menu draws the background first, then tooltips go on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }
}
