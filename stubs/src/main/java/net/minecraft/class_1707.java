// Stand-in for Minecraft's GenericContainerScreenHandler (net.minecraft.screen.GenericContainerScreenHandler).
package net.minecraft;

/** A chest-like handler: rows of 9 container slots above the player's inventory and hotbar. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        method_17359(inventory, rows * 9);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5435(playerInventory.field_7546);
        int shift = (rows - 4) * 18;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + shift));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 161 + shift));
        }
    }

    /** Client-side factory of the one-row type. */
    static class_1707 createGeneric9x1(int syncId, class_1661 playerInventory) {
        return new class_1707(class_3917.field_18664, syncId, playerInventory, new class_1277(9), 1);
    }

    public int getRows() {
        return rows;
    }

    /**
     * Unlike the game's GenericContainerScreenHandler, this stub does not override quickMove, so
     * shift-clicking its slots moves nothing; the game moves the stack between the container and
     * the player's inventory.
     */
    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
