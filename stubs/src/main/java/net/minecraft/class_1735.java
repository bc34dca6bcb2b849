// Stand-in for Minecraft's Slot (net.minecraft.screen.slot.Slot).
package net.minecraft;

/** One slot of a screen handler: a view of one index of an inventory, placed at (x, y) in the screen. */
public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int x;
    public final int y;
    /** Position in the handler's slot list, set by addSlot. */
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public int getIndex() {
        return index;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** Sets the stack without the take/insert callbacks, then marks the slot dirty. */
    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        inventory.method_5431();
    }

    public int getMaxItemCount(class_1799 stack) {
        return Math.min(inventory.method_5444(), stack.method_7914());
    }

    public class_1799 takeStack(int amount) {
        return inventory.method_5434(index, amount);
    }

    /** Puts up to count items of stack into this slot; returns what is left of stack. */
    public class_1799 insertStack(class_1799 stack, int count) {
        // No canInsert check here, unlike Minecraft's Slot, which leaves the stack untouched when
        // the slot refuses it.
        if (stack.method_7960()) {
            return stack;
        }
        class_1799 current = method_7677();
        int n = Math.min(Math.min(count, stack.method_7947()), getMaxItemCount(stack) - current.method_7947());
        if (n > 0) {
            if (current.method_7960()) {
                method_7673(stack.method_7971(n));
            } else if (class_1799.method_31577(current, stack)) {
                stack.method_7934(n);
                current.method_7933(n);
                method_7673(current);
            }
        }
        return stack;
    }
}
