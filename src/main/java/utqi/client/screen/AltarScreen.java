/*
 * Container screen for the altar. It draws a downscaled altar background, then a vanilla inventory
 * strip below it, then tinted frames around the input and output slots and a cropped progress
 * arrow. It also draws a panel at the screen's top-left corner that reads the altar's stored
 * aspects straight from the client world's block entity at the menu's position. That panel shows
 * only aspects that GuideProgress reports as discovered, three to a row.
 */
package utqi.client.screen;

import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import utqi.aspect.Aspect;
import utqi.block.AltarBlockEntity;
import utqi.block.AltarMenu;
import utqi.progress.GuideProgress;

public class AltarScreen extends class_465<AltarMenu> {

    private static final class_2960 BG_TEXTURE = class_2960.method_60655("utqi", "textures/gui/container/altar.png");

    // Текстура инвентаря из игры (dispenser)
    private static final class_2960 VANILLA_INVENTORY =
            class_2960.method_60656("textures/gui/container/dispenser.png");

    // Спрайт печи для прогресса.
    private static final class_2960 BURN_PROGRESS_SPRITE =
            class_2960.method_60656("container/furnace/burn_progress");


    public AltarScreen(AltarMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // Width matches the 176 px background, and height 262 is the 168 px altar area plus the 94
        // px inventory strip drawn below it.
        this.field_2792 = 176;
        this.field_2779 = 168 + 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    /**
     * The empty body replaces the default label drawing, so no title or inventory caption is
     * drawn.
     */
    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {

    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Background, slots and items via super, then tooltips last so they sit on top.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        this.method_2380(graphics, mouseX, mouseY);
    }


    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // Centres the 176×262 panel in the window; integer division rounds odd leftovers down.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Рисуем задник алтаря (altar.png).
        int altarWidth = 176;
        int altarHeight = 168;

        // The whole 2112×2016 texture is drawn shrunk into 176×168, which is exactly 12× smaller
        // on both axes. The image must keep that size for the drawing to line up.
        graphics.method_25293(BG_TEXTURE, x, y, altarWidth, altarHeight, 0.0F, 0.0F, 2112, 2016, 2112, 2016);

        // 2) Инвентарь и хотбар
        // Рисуем инвентарь из текстуры dispenser, сразу под алтарём
        graphics.method_25302(VANILLA_INVENTORY, x, y + altarHeight, 0, 72, 176, 94);

        // 3) Слоты ввода/вывода (ванильные 16x16)
        // 80, 36 — input (центр сверху), 80, 106 — output (под input)
        int inputX = x + 80;
        int inputY = y + 36;
        int outputX = x + 80;
        int outputY = y + 106;

        // Доп: рисуем простую подложку слота (чтобы визуально не сливался с текстурой).
        graphics.method_25296(inputX, inputY, inputX + 16, inputY + 16, 0x99220044, 0x99440088); // полупрозрачная градиентная подложка
        // Four 1 px strips frame the 16×16 slot from outside: the top at inputY-1, the bottom at
        // inputY+16, the left at inputX-1 and the right at inputX+16.
        graphics.method_25294(inputX, inputY - 1, inputX + 16, inputY, 0xFFAA00FF);
        graphics.method_25294(inputX, inputY + 16, inputX + 16, inputY + 17, 0xFFAA00FF);
        graphics.method_25294(inputX - 1, inputY, inputX, inputY + 16, 0xFFAA00FF);
        graphics.method_25294(inputX + 16, inputY, inputX + 17, inputY + 16, 0xFFAA00FF);

        // Same gradient and 1 px frame as the input slot, 70 px lower.
        graphics.method_25296(outputX, outputY, outputX + 16, outputY + 16, 0x99220044, 0x99440088);
        graphics.method_25294(outputX, outputY - 1, outputX + 16, outputY, 0xFFAA00FF);
        graphics.method_25294(outputX, outputY + 16, outputX + 16, outputY + 17, 0xFFAA00FF);
        graphics.method_25294(outputX - 1, outputY, outputX, outputY + 16, 0xFFAA00FF);
        graphics.method_25294(outputX + 16, outputY, outputX + 17, outputY + 16, 0xFFAA00FF);

        // 4) Стрелка прогресса
        // смещение 76,71, размер 24x16
        int progress = this.field_2797.getScaledProgress();
        // When progress is zero or negative, no arrow is drawn at all.
        if (progress > 0) {
            // рисуем часть спрайта 24x16, обрезая по ширине
            int px = x + 76;
            int py = y + 71;
            graphics.method_52708(BURN_PROGRESS_SPRITE, 24, 16, 0, 0, px, py, progress, 16);
        }

        // 5) Отрисовка информации об эссенции (сверху слева)
        // Если BlockEntity существует — берём аспекты
        if (this.field_22787 != null && this.field_22787.field_1687 != null) {
            class_2338 pos = this.field_2797.getBlockPos();
            // Aspects come from the block entity in the client world, not from the menu. They show
            // whatever state the client holds for that position.
            class_2586 be = this.field_22787.field_1687.method_8321(pos);
            // If the block at that position is no longer an altar, nothing past the frame and
            // arrow is drawn.
            if (be instanceof AltarBlockEntity altar) {
                Map<Aspect, Integer> storedAspects = altar.getStoredAspects();
                int totalStored = altar.getTotalStored();

                int startX = 5;
                int startY = 5;
                // Drawn at screen coordinates 5,5, not relative to the GUI.
                graphics.method_51433(this.field_22793, "Ёмкость: " + totalStored + "/" + AltarBlockEntity.MAX_CAPACITY, startX, startY, 0xFFFFFF, true);

                int row = 0, col = 0;
                int drawX = startX;
                int drawY = startY + 15;

                // Cells are 35 px apart across and 20 px apart down, starting 15 px below the
                // capacity line. Undiscovered aspects take no cell, so the grid stays packed. For
                // example, the fourth discovered aspect lands at col 0, row 1, which is (5, 40).
                // The order follows the map's iteration order.
                for (Map.Entry<Aspect, Integer> entry : storedAspects.entrySet()) {
                    Aspect aspect = entry.getKey();
                    int amount = entry.getValue();
                    if (GuideProgress.isAspectDiscovered(aspect)) {
                        graphics.method_25290(aspect.getTexture(), drawX + (col * 35), drawY + (row * 20), 0f, 0f, 16, 16, 16, 16);
                        // The amount sits 18 px right of the 16 px icon, which leaves a 2 px gap,
                        // and 4 px lower.
                        graphics.method_51433(this.field_22793, String.valueOf(amount), drawX + (col * 35) + 18, drawY + (row * 20) + 4, 0xFFFFFF, true);
                        col++;
                        // по три аспекта в строке
                        if (col >= 3) {
                            col = 0;
                            row++;
                        }
                    }
                }
            }
        }
    }
}
