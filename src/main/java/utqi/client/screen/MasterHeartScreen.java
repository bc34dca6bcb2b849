/*
 * Lets a player choose up to three item targets for a wood golem by picking a stack from their own
 * inventory and then clicking a target slot. The constructor and updateTargets keep a local target
 * list padded to at least three entries. Render draws the target slots, the player's main
 * inventory and hotbar, and the picked item under the cursor. Clicks change only that local list
 * and the picked item, never the inventory. Each left click on a target slot writes the list to
 * the golem and sends it in a payload along with the golem's method_5667 value.
 */
package utqi.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import utqi.entity.WoodGolemEntity;
import utqi.network.ModNetworks;

public class MasterHeartScreen extends class_437 {
    private final WoodGolemEntity golem;
    private final List<class_1799> targets;

    /**
     * The 176 by 166 panel is centred by the same formula in render and in click handling, so its
     * size and slot offsets must change in both places together.
     */
    private final int xSize = 176;
    private final int ySize = 166;

    /**
     * Holds the stack picked from the inventory and shown under the cursor; it is set from
     * method_7972, so picking never takes anything out of the player's inventory.
     */
    private class_1799 carriedItem = class_1799.field_8037;

    public MasterHeartScreen(WoodGolemEntity golem) {
        super(class_2561.method_43470("Настройка Сердца Мастера"));
        this.golem = golem;
        // Создаем свою собственную копию списка, чтобы не трогать исходный в реальном времени
        this.targets = new ArrayList<>(golem.getMasterTargets());

        // Padding to three keeps targets.get(i) in render and targets.set(i) in click handling in
        // range for i 0 to 2; a longer list keeps its extra entries, but only the first three are
        // drawn or clickable.
        while (this.targets.size() < 3) {
            this.targets.add(class_1799.field_8037);
        }
    }

    /**
     * Заменяет содержимое локальной копии списка целей, дополняя его пустыми слотами до трёх.
     */
    public void updateTargets(List<class_1799> newTargets) {
        // Uses the same padding as the constructor, so an empty newTargets gives three empty
        // slots.
        this.targets.clear();
        this.targets.addAll(newTargets);

        while (this.targets.size() < 3) {
            this.targets.add(class_1799.field_8037);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Пустое переопределение убирает встроенный размытый фон Minecraft
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Расчет центра экрана
        int startX = (this.field_22789 - this.xSize) / 2;
        // For example, a 480 by 270 screen gives startX (480 - 176) / 2 = 152 and startY (270 -
        // 166) / 2 = 52.
        int startY = (this.field_22790 - this.ySize) / 2;

        // Рисуем сам фон окна интерфейса
        guiGraphics.method_25294(startX, startY, startX + this.xSize, startY + this.ySize, 0xDD101010);

        // Заголовок главного окна
        guiGraphics.method_51439(this.field_22793, this.field_22785, startX + 10, startY + 8, 0xFFFFFF, false);
        guiGraphics.method_51433(this.field_22793, "Задачи голема:", startX + 10, startY + 22, 0xAAAAAA, false);

        // Рендерим 3 слота целей
        for (int i = 0; i < 3; i++) {
            // Target slots are 24 pixels square and 42 apart, so i = 2 spans startX + 116 to
            // startX + 140.
            int slotX = startX + 32 + i * 42;
            int slotY = startY + 34;

            guiGraphics.method_25294(slotX, slotY, slotX + 24, slotY + 24, 0xFF404040);

            class_1799 target = targets.get(i);
            if (!target.method_7960()) {
                guiGraphics.method_51445(target, slotX + 4, slotY + 4);
            } else {
                guiGraphics.method_51433(this.field_22793, "?", slotX + 9, slotY + 8, 0x888888, false);
            }
        }

        // Инвентарь игрока
        guiGraphics.method_51433(this.field_22793, "Твой инвентарь:", startX + 8, startY + 68, 0xAAAAAA, false);
        class_1661 playerInv = this.field_22787.field_1724.method_31548();

        // Основной инвентарь
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotX = startX + 8 + col * 18;
                int slotY = startY + 78 + row * 18;
                // The main inventory starts at index 9, so row 1, col 4 reads 9 + 9 + 4 = 22; the
                // hotbar below uses indexes 0 to 8.
                int slotIndex = 9 + row * 9 + col;

                guiGraphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0xFF2E2E2E);
                class_1799 stack = playerInv.method_5438(slotIndex);
                if (!stack.method_7960()) {
                    guiGraphics.method_51445(stack, slotX, slotY);
                    guiGraphics.method_51431(this.field_22793, stack, slotX, slotY);
                }
            }
        }

        // Хотбар игрока
        for (int col = 0; col < 9; col++) {
            int slotX = startX + 8 + col * 18;
            // The hotbar row sits at offset 140, leaving a wider gap after the third row, which
            // ends at 78 + 2 * 18 + 16 = 130.
            int slotY = startY + 140;
            int slotIndex = col;

            guiGraphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0xFF2E2E2E);
            class_1799 stack = playerInv.method_5438(slotIndex);
            if (!stack.method_7960()) {
                guiGraphics.method_51445(stack, slotX, slotY);
                guiGraphics.method_51431(this.field_22793, stack, slotX, slotY);
            }
        }

        // Отрисовка родительского класса
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // The carried item is drawn after super so it sits above everything else, and it is
        // shifted by 8 to centre a 16-pixel item on the cursor.
        if (!carriedItem.method_7960()) {
            guiGraphics.method_51445(carriedItem, mouseX - 8, mouseY - 8);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int startX = (this.field_22789 - this.xSize) / 2;
        int startY = (this.field_22790 - this.ySize) / 2;

        // The right button drops the picked item wherever the pointer is, before any slot is
        // tested.
        if (button == 1) {
            carriedItem = class_1799.field_8037;
            return true;
        }

        if (button == 0) {
            // Слоты для целей мастера (0, 1, 2)
            for (int i = 0; i < 3; i++) {
                int slotX = startX + 32 + i * 42;
                int slotY = startY + 34;
                // The edges are inclusive, so the hit area is one pixel wider and taller than the
                // drawn 24-pixel square.
                if (mouseX >= slotX && mouseX <= slotX + 24 && mouseY >= slotY && mouseY <= slotY + 24) {
                    // A carried stack fills the slot with a one-item copy, while a click with
                    // nothing carried clears the slot.
                    if (!carriedItem.method_7960()) {
                        class_1799 copy = carriedItem.method_7972();
                        copy.method_7939(1);
                        targets.set(i, copy);
                    } else {
                        targets.set(i, class_1799.field_8037);
                    }

                    // The golem gets the local list first, and then the same list goes out in the
                    // payload.
                    this.golem.setMasterTargets(this.targets);
                    ClientPlayNetworking.send(new ModNetworks.C2SUpdateMasterTargetsPayload(this.golem.method_5667(), this.targets));
                    return true;
                }
            }

            // Инвентарь и хотбар игрока
            class_1661 playerInv = this.field_22787.field_1724.method_31548();
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 9; col++) {
                    int slotX = startX + 8 + col * 18;
                    // Ряды 0-2 — основной инвентарь, ряд 3 — хотбар
                    int slotY = row < 3 ? startY + 78 + row * 18 : startY + 140;
                    // This must mirror the layout in render; for example, row 3, col 2 tests y at
                    // startY + 140 and reads index 2.
                    int slotIndex = row < 3 ? 9 + row * 9 + col : col;

                    if (mouseX >= slotX && mouseX <= slotX + 16 && mouseY >= slotY && mouseY <= slotY + 16) {
                        class_1799 clickedStack = playerInv.method_5438(slotIndex);
                        // Clicking an empty inventory slot clears the carried item instead of
                        // keeping the previous one.
                        carriedItem = clickedStack.method_7960() ? class_1799.field_8037 : clickedStack.method_7972();
                        return true;
                    }
                }
            }
        }
        // Other buttons, and left clicks outside every slot, fall through to super.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
}
