// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory).
package net.minecraft;

/**
 * A player's items: slots 0-35 main (0-8 the hotbar), 36-39 armor (feet to head), 40 the
 * offhand; {@link #selectedSlot} is the hotbar slot in the main hand.
 */
public class class_1661 implements class_1263, class_1275 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;
    public static final int ARMOR_START = 36;
    public static final int OFF_HAND_SLOT = 40;
    public static final int SIZE = 41;

    /** main (36) + armor (4) + offhand (1). */
    public final class_2371<class_1799> main = class_2371.method_10213(MAIN_SIZE, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    public final class_1657 field_7546;
    /** Plumbing (selectedSlot): the hotbar slot held in the main hand. */
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private class_2371<class_1799> listOf(int slot) {
        if (slot < MAIN_SIZE) return main;
        if (slot < OFF_HAND_SLOT) return armor;
        return offHand;
    }

    private int indexIn(int slot) {
        if (slot < MAIN_SIZE) return slot;
        if (slot < OFF_HAND_SLOT) return slot - ARMOR_START;
        return 0;
    }

    /** Plumbing (getMainHandStack). */
    public class_1799 getMainHandStack() {
        return selectedSlot >= 0 && selectedSlot < HOTBAR_SIZE ? main.get(selectedSlot) : class_1799.field_8037;
    }

    /** First main slot whose stack has the same item and components, or -1. */
    public int method_7395(class_1799 stack) {
        for (int i = 0; i < MAIN_SIZE; i++) {
            class_1799 s = main.get(i);
            if (!s.method_7960() && class_1799.method_31577(stack, s)) return i;
        }
        return -1;
    }

    /**
     * Adds the stack: first onto matching stacks (the selected slot, the offhand, then main
     * slots in order), then into empty main slots. The stack shrinks by what went in; true when
     * it all went in (creative players' stacks are emptied anyway, as in the game).
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        mergeInto(main, selectedSlot, stack);
        mergeInto(offHand, 0, stack);
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) mergeInto(main, i, stack);
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                int n = Math.min(stack.method_7947(), Math.min(stack.method_7914(), method_5444()));
                main.set(i, stack.method_46651(n));
                stack.method_7934(n);
            }
        }
        if (!stack.method_7960() && field_7546 != null && field_7546.method_31549().field_7477) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7960();
    }

    private void mergeInto(class_2371<class_1799> list, int index, class_1799 stack) {
        if (index < 0 || index >= list.size() || stack.method_7960()) return;
        class_1799 target = list.get(index);
        if (target.method_7960() || !class_1799.method_31577(target, stack)) return;
        int max = Math.min(target.method_7914(), method_5444());
        int n = Math.min(stack.method_7947(), max - target.method_7947());
        if (n > 0) {
            target.method_7933(n);
            stack.method_7934(n);
        }
    }

    /** Plumbing (contains): some slot holds the same item with the same components. */
    public boolean contains(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < SIZE; i++) {
            class_1799 s = method_5438(i);
            if (!s.method_7960() && class_1799.method_31577(stack, s)) return true;
        }
        return false;
    }

    // ---- Inventory ----

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 s : main) if (!s.method_7960()) return false;
        for (class_1799 s : armor) if (!s.method_7960()) return false;
        for (class_1799 s : offHand) if (!s.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot < 0 || slot >= SIZE) return class_1799.field_8037;
        return listOf(slot).get(indexIn(slot));
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 s = method_5438(slot);
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = s.method_7971(amount);
        if (s.method_7960()) listOf(slot).set(indexIn(slot), class_1799.field_8037);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 s = method_5438(slot);
        if (slot >= 0 && slot < SIZE) listOf(slot).set(indexIn(slot), class_1799.field_8037);
        return s;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < 0 || slot >= SIZE) return;
        listOf(slot).set(indexIn(slot), stack);
    }

    /** Nothing watches the player's inventory for changes in the stand-in. */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // This ignores the given player. The game also requires that player to be within 8 blocks
        // of the owner.
        return field_7546 == null || !field_7546.isRemoved();
    }

    @Override
    public void method_5448() {
        for (int i = 0; i < SIZE; i++) listOf(i).set(indexIn(i), class_1799.field_8037);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43471("container.inventory");
    }

    // ---- NBT (plumbing, for saving players) ----

    /** Plumbing (writeNbt): the non-empty slots as a list of compounds with "Slot". */
    public class_2499 writeNbt(class_2499 list) {
        class_5455 registries = class_5455.EMPTY;
        for (int i = 0; i < SIZE; i++) {
            class_1799 s = method_5438(i);
            if (s.method_7960()) continue;
            class_2487 c = new class_2487();
            // The game stores Slot as a byte (armor 100-103, offhand 150) beside the item's own
            // fields, using the owner's registries. This stores the inventory index and nests the
            // item under "Item".
            c.method_10569("Slot", i);
            class_2520 encoded = s.method_57358(registries);
            if (encoded instanceof class_2487 item) c.method_10566("Item", item);
            list.add(c);
        }
        return list;
    }

    /** Plumbing (readNbt). */
    public void readNbt(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            int slot = c.method_10550("Slot");
            if (slot >= 0 && slot < SIZE) method_5447(slot, class_1799.method_57359(class_5455.EMPTY, c.method_10562("Item")));
        }
    }
}
