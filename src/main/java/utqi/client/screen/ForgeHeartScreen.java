/*
 * A plain screen, not a container, for picking up to three target stacks for a golem. It draws
 * three target cells and a display-only copy of the player's inventory. Left-clicking an inventory
 * slot picks up a copy of that stack into carriedItem, and the real inventory is not changed.
 * Left-clicking a target cell stores a one-count copy of the carried stack, or clears the cell
 * when nothing is carried. Each such click writes the list to the golem locally and sends a
 * C2SUpdateMasterTargetsPayload with the golem's method_5667 id.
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

public class ForgeHeartScreen extends class_437 {
    private final WoodGolemEntity golem;
    private final List<class_1799> targets;
    private final int xSize = 176;
    private final int ySize = 166;
    /**
     * Holds only a copy taken from the inventory; dropping or replacing it never touches the
     * player's items.
     */
    private class_1799 carriedItem = class_1799.field_8037;

    public ForgeHeartScreen(WoodGolemEntity golem) {
        super(class_2561.method_43470("Настройка Сердца Кузнеца"));
        this.golem = golem;
        // The golem's list is copied and padded with empty stacks to at least three. Entries past
        // the third are kept but are never drawn or clicked.
        this.targets = new ArrayList<>(golem.getMasterTargets());
        while (targets.size() < 3) {
            targets.add(class_1799.field_8037);
        }
    }

    /**
     * Replaces the whole list with the new entries and pads it back to three. The screen holds the
     * same list object, so the next render shows the change.
     */
    public void updateTargets(List<class_1799> newTargets) {
        this.targets.clear();
        this.targets.addAll(newTargets);
        while (targets.size() < 3) {
            targets.add(class_1799.field_8037);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    /**
     * An empty override stops the parent from drawing its background; the dark panel drawn at the
     * start of render takes its place.
     */
    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int startX = (this.field_22789 - xSize) / 2;
        int startY = (this.field_22790 - ySize) / 2;

        guiGraphics.method_25294(startX, startY, startX + xSize, startY + ySize, 0xDD101010);
        guiGraphics.method_51439(this.field_22793, this.field_22785, startX + 10, startY + 8, 0xFFFFFF, false);

        guiGraphics.method_51433(this.field_22793, "Выплавлять слитки:", startX + 10, startY + 22, 0xAAAAAA, false);

        for (int i = 0; i < 3; i++) {
            // The three 24 px cells sit at x offsets 32, 74 and 116, with 42 px between their left
            // edges. The click test uses the same formula.
            int slotX = startX + 32 + i * 42;
            int slotY = startY + 34;

            guiGraphics.method_25294(slotX, slotY, slotX + 24, slotY + 24, 0xFF404040);

            class_1799 stack = targets.get(i);
            if (!stack.method_7960()) {
                guiGraphics.method_51445(stack, slotX + 4, slotY + 4);
            } else {
                guiGraphics.method_51433(this.field_22793, "?", slotX + 9, slotY + 8, 0x888888, false);
            }
        }

        guiGraphics.method_51433(this.field_22793, "Твой инвентарь:", startX + 8, startY + 68, 0xAAAAAA, false);

        class_1661 playerInv = this.field_22787.field_1724.method_31548();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotX = startX + 8 + col * 18;
                int slotY = startY + 78 + row * 18;
                int slotIndex = 9 + row * 9 + col; // Индексы инвентаря рюкзака 9-35

                guiGraphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0xFF2E2E2E);
                class_1799 stack = playerInv.method_5438(slotIndex);
                if (!stack.method_7960()) {
                    guiGraphics.method_51445(stack, slotX, slotY);
                    guiGraphics.method_51431(this.field_22793, stack, slotX, slotY);
                }
            }
        }

        for (int col = 0; col < 9; col++) {
            int slotX = startX + 8 + col * 18;
            // The hotbar row sits at +140, 8 px below where a fourth main row would start (78 +
            // 3×18 = 132).
            int slotY = startY + 140;

            // Индексы хотбара 0-8
            int slotIndex = col;

            guiGraphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0xFF2E2E2E);
            class_1799 stack = playerInv.method_5438(slotIndex);
            if (!stack.method_7960()) {
                guiGraphics.method_51445(stack, slotX, slotY);
                guiGraphics.method_51431(this.field_22793, stack, slotX, slotY);
            }
        }

        // Super is called after the custom panel so its widgets draw on top. The carried item is
        // drawn last so it stays above everything.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        if (!carriedItem.method_7960()) {
            // Shifting by 8 centres the 16 px item icon on the cursor.
            guiGraphics.method_51445(carriedItem, mouseX - 8, mouseY - 8);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int startX = (this.field_22789 - xSize) / 2;
        int startY = (this.field_22790 - ySize) / 2;

        // A right click drops the carried copy wherever the cursor is and consumes the click.
        if (button == 1) {
            carriedItem = class_1799.field_8037;
            return true;
        }

        if (button == 0) {
            for (int i = 0; i < 3; i++) {
                int slotX = startX + 32 + i * 42;
                int slotY = startY + 34;

                // The bounds include both edges, so each cell responds over 25 px, one more than
                // its drawn 24 px.
                if (mouseX >= slotX && mouseX <= slotX + 24 && mouseY >= slotY && mouseY <= slotY + 24) {
                    if (!carriedItem.method_7960()) {
                        class_1799 copy = carriedItem.method_7972();
                        // The target stores a single item no matter how large the carried stack
                        // was.
                        copy.method_7939(1);
                        targets.set(i, copy);
                    } else {
                        targets.set(i, class_1799.field_8037);
                    }

                    // The golem is updated on the client first, then the same list is sent to the
                    // server.
                    golem.setMasterTargets(targets);
                    ClientPlayNetworking.send(new ModNetworks.C2SUpdateMasterTargetsPayload(golem.method_5667(), targets));
                    return true;
                }
            }

            class_1661 playerInv = this.field_22787.field_1724.method_31548();
            // Row 3 stands for the hotbar: it uses y +140 and indices 0–8, as in render. For
            // example, row 1, col 2 gives index 20 at startY+96.
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 9; col++) {
                    int slotX = startX + 8 + col * 18;
                    int slotY = (row < 3) ? (startY + 78 + row * 18) : (startY + 140);
                    int slotIndex = (row < 3) ? (9 + row * 9 + col) : col;

                    if (mouseX >= slotX && mouseX <= slotX + 16 && mouseY >= slotY && mouseY <= slotY + 16) {
                        class_1799 clickedStack = playerInv.method_5438(slotIndex);

                        // Clicking an empty slot clears the carried item instead of keeping the
                        // old one.
                        carriedItem = !clickedStack.method_7960() ? clickedStack.method_7972() : class_1799.field_8037;

                        return true;
                    }
                }
            }
        }

        // Other buttons, and left clicks that hit no cell or slot, go to the parent.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
