// Stand-in for Minecraft's SimpleInventory (net.minecraft.inventory.SimpleInventory).
package net.minecraft;

public class class_1277 implements class_1263, class_1737 {
    final class_2371<class_1799> heldStacks;

    public class_1277(int size) {
        this.heldStacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return heldStacks.size();
    }

    @Override
    public boolean method_5442() {
        return heldStacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < heldStacks.size() ? heldStacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = class_1262.splitStack(heldStacks, slot, amount);
        if (!stack.method_7960()) {
            method_5431();
        }
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = heldStacks.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        heldStacks.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        heldStacks.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    /** Merges the stack into matching stacks, then empty slots; returns what did not fit. */
    public class_1799 addStack(class_1799 stack) {
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        class_1799 rest = stack.method_7972();
        for (int i = 0; i < heldStacks.size() && !rest.method_7960(); i++) {
            class_1799 slotStack = heldStacks.get(i);
            if (!slotStack.method_7960() && class_1799.method_31577(slotStack, rest)) {
                int limit = Math.min(method_5444(), slotStack.method_7914());
                int move = Math.min(rest.method_7947(), limit - slotStack.method_7947());
                if (move > 0) {
                    slotStack.method_7933(move);
                    rest.method_7934(move);
                }
            }
        }
        for (int i = 0; i < heldStacks.size() && !rest.method_7960(); i++) {
            if (heldStacks.get(i).method_7960()) {
                heldStacks.set(i, rest.method_7972());
                rest.method_7939(0);
            }
        }
        if (rest.method_7947() != stack.method_7947()) {
            method_5431();
        }
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }

    /** Nothing listens to a simple inventory in the stand-in. */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        heldStacks.clear();
        method_5431();
    }

    /** Reads stacks from the list, adding each one as addStack does (slots are not kept). */
    public void method_7659(class_2499 list, class_7225.class_7874 registries) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_1799 stack = class_1799.method_57359(registries, list.method_10602(i));
            if (!stack.method_7960()) {
                addStack(stack);
            }
        }
    }

    /** Every non-empty stack as a compound, in slot order. */
    public class_2499 method_7660(class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (class_1799 stack : heldStacks) {
            if (!stack.method_7960()) {
                list.add(stack.method_57358(registries));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return heldStacks.toString();
    }
}
