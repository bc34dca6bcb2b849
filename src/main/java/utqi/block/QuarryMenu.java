package utqi.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Slot indices are 0 to 53 for the quarry (six rows of nine), 54 to 80 for the main inventory and
 * 81 to 89 for the hotbar. Positions follow QuarryScreen: the chest part is 133 pixels high and
 * the inventory strip drawn under it starts 83 pixels down its texture.
 */
public class QuarryMenu extends class_1703 {
    private final class_1263 container;

    public QuarryMenu(int containerId, class_1661 playerInventory) {
        // The client-side constructor uses an empty 54-slot container, filled in by sync.
        this(containerId, playerInventory, new class_1277(54));
    }

    public QuarryMenu(int containerId, class_1661 playerInventory, class_1263 container) {
        super(ModBlocks.QUARRY_MENU_TYPE, containerId);
        // Throws if the container has fewer than 54 slots, before any slot is added.
        method_17359(container, 54);
        this.container = container;
        // Paired with the close call in method_7595, so the container sees each open and close.
        container.method_5435(playerInventory.field_7546);

        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Slot 0 is at 8, 18 and slot 53 at 8 + 8 * 18 = 152, 18 + 5 * 18 = 108.
                this.method_7621(new class_1735(container, j + i * 9, 8 + j * 18, 18 + i * 18));
            }
        }

        // The strip's slots sit 84 pixels down its texture, so 133 + 84 - 83 = 134 on screen.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Indices 9 to 35 are the player's main rows; hotbar indices 0 to 8 follow below.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 134 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            // The hotbar is 4 pixels below the third row: 134 + 3 * 18 + 4 = 192.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 192));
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
            // Indices 0 to 53 are quarry slots; the rest belong to the player.
            if (index < 54) {
                // Quarry slots unload into the player slots, filling from the end.
                if (!this.method_7616(slotStack, 54, 90, true)) return class_1799.field_8037;
            } else {
                // Player items fill quarry slots from the first one.
                if (!this.method_7616(slotStack, 0, 54, false)) return class_1799.field_8037;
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
