package utqi.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Slot indices are 0 to 8 for the 3x3 grid row by row, 9 for the result, 10 to 36 for the main
 * inventory and 37 to 45 for the hotbar. Positions fit the screen's 256x256 background, with the
 * inventory under its label at x 48, y 162.
 */
public class ArcaneWorkbenchMenu extends class_1703 {
    private final class_1263 container;

    public ArcaneWorkbenchMenu(int containerId, class_1661 playerInventory) {
        // The client-side constructor uses an empty ten-slot container, filled in by sync.
        this(containerId, playerInventory, new class_1277(10));
    }

    public ArcaneWorkbenchMenu(int containerId, class_1661 playerInventory, class_1263 container) {
        super(ModBlocks.ARCANE_WORKBENCH_MENU_TYPE, containerId);
        // Throws if the container has fewer than 10 slots, before any slot is added.
        method_17359(container, 10);
        this.container = container;
        // Paired with the close call in method_7595, so the container sees each open and close.
        container.method_5435(playerInventory.field_7546);

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Grid cells are 18 pixels apart: slot 4 (centre) is at 74 + 18 = 92, 48 + 18 =
                // 66, the same row as the result.
                this.method_7621(new class_1735(container, j + i * 3, 74 + j * 18, 48 + i * 18));
            }
        }
        // Результат справа от сетки
        this.method_7621(new class_1735(container, 9, 166, 66));

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9 to 35 are the main rows. y 174 is 12 below the label at 162.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 48 + j * 18, 174 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            // The hotbar is 4 pixels below the third row: 174 + 3 * 18 + 4 = 232.
            this.method_7621(new class_1735(playerInventory, i, 48 + i * 18, 232));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.container.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            itemStack = slotStack.method_7972();
            // Indices 0 to 9 include the result slot, so the result shift-clicks out like a grid
            // cell.
            if (index < 10) {
                // Workbench slots unload into the player slots, filling from the end.
                if (!this.method_7616(slotStack, 10, 46, true)) return class_1799.field_8037;
            } else {
                // Player items go into the grid only, never into the result slot.
                if (!this.method_7616(slotStack, 0, 9, false)) return class_1799.field_8037;
            }
            // An emptied source slot is set empty. Otherwise it is only marked changed.
            if (slotStack.method_7960()) slot.method_7673(class_1799.field_8037);
            else slot.method_7668();
        }
        return itemStack;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.container.method_5432(player);
    }
}
