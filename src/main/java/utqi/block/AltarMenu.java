/*
 * Menu for the altar: two altar slots followed by 27 main-inventory and 9 hotbar player slots,
 * with the four dataAccess ints tracked for the progress bar and the block position. When no block
 * entity is supplied, the two-argument constructor provides a fresh 2-slot container and 4-int
 * data, the sizes the main constructor checks for.
 */
package utqi.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class AltarMenu extends class_1703 {
    private final class_1263 container;
    private final class_3913 data;

    public AltarMenu(int containerId, class_1661 playerInventory) {
        this(containerId, playerInventory, new class_1277(2), new class_3919(4));
    }

    public AltarMenu(int containerId, class_1661 playerInventory, class_1263 container, class_3913 data) {
        super(ModBlocks.ALTAR_MENU_TYPE, containerId);
        
        // Size checks matching the two altar slots and the four values that dataAccess exposes.
        method_17359(container, 2);
        method_17361(data, 4);
        
        this.container = container;
        this.data = data;

        container.method_5435(playerInventory.field_7546);

        // Altar slot 0 (input) and slot 1 (receiver) become menu indices 0 and 1.
        this.method_7621(new class_1735(container, 0, 80, 36));
        this.method_7621(new class_1735(container, 1, 80, 106));

        // Player slots start at menu index 2: main-inventory indices 9 to 35 become menu indices 2
        // to 28, then the hotbar becomes 29 to 37.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 180 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 238));
        }

        this.method_17360(data);
    }

    /**
     * Width in pixels of a 24-pixel bar. Progress 30 of 60 gives 30 * 24 / 60 = 12, and integer
     * division rounds down.
     */
    public int getScaledProgress() {
        int progress = this.data.method_17390(0);
        int maxProgress = AltarBlockEntity.MAX_PROGRESS;
        int progressWidth = 24; 
        return maxProgress != 0 && progress != 0 ? progress * progressWidth / maxProgress : 0;
    }

    public class_2338 getBlockPos() {
        return new class_2338(data.method_17390(1), data.method_17390(2), data.method_17390(3));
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
            // Altar slots move into player slots 2 to 37 (the end index 38 is excluded), trying
            // the end first. A player item tries receiver slot 1 before input slot 0.
            if (index == 0 || index == 1) {
                if (!this.method_7616(slotStack, 2, 38, true)) return class_1799.field_8037;
            } else {
                if (!this.method_7616(slotStack, 1, 2, false)) {
                    if (!this.method_7616(slotStack, 0, 1, false)) return class_1799.field_8037;
                }
            }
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
