// Stand-in for Minecraft's Inventories (net.minecraft.inventory.Inventories).
package net.minecraft;

import java.util.List;

public class class_1262 {
    private class_1262() {
    }

    /** Splits up to amount items off the stack in the slot. */
    public static class_1799 splitStack(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        return stacks.get(slot).method_7971(amount);
    }

    /** Takes the whole stack out of the slot. */
    public static class_1799 removeStack(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /** Writes the non-empty stacks into an "Items" list, each with its "Slot" index. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = (class_2487) stack.method_57358(registries);
                entry.putByte("Slot", (byte) i);
                list.add(entry);
            }
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    /** Reads the "Items" list back into the slots it names (other slots keep their stacks). */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 list = nbt.method_10554("Items", class_2520.COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.method_57359(registries, entry));
            }
        }
    }
}
