/*
 * Three-slot menu over a container of size 3; the short constructor supplies a fresh
 * class_1277(3). Its slots sit 40 pixels apart at y 120. Validity and closing are delegated to the
 * container, and the method_5435 call in the constructor pairs with method_5432 on close.
 */
package utqi.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class TableMenu extends class_1703 {
    private final class_1263 container;

    public TableMenu(int containerId, class_1661 playerInventory) {
        // Each menu built this way gets its own empty container, so the items are not held by
        // TableBlockEntity.
        this(containerId, playerInventory, new class_1277(3)); // Используем 3 слота
    }

    public TableMenu(int containerId, class_1661 playerInventory, class_1263 container) {
        super(ModBlocks.TABLE_MENU_TYPE, containerId);
        method_17359(container, 3);
        this.container = container;
        container.method_5435(playerInventory.field_7546);

        // Добавляем слоты напрямую
        this.method_7621(new class_1735(container, 0, 102, 120));
        this.method_7621(new class_1735(container, 1, 142, 120));
        this.method_7621(new class_1735(container, 2, 182, 120));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037; // Отключаем shift-клики
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.container.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.container.method_5432(player);
    }
}
