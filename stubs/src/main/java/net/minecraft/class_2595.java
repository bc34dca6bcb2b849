// Stand-in for Minecraft's ChestBlockEntity (net.minecraft.block.entity.ChestBlockEntity).
package net.minecraft;

/** A 27-slot chest. Its stacks are saved under "Items" with their slot numbers. */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.CHEST, pos, state);
    }

    @Override
    public int method_5439() {
        return 27;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = class_1262.splitStack(inventory, slot, amount);
        if (!stack.method_7960()) {
            method_5431();
        }
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.removeStack(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        for (int i = 0; i < inventory.size(); i++) {
            inventory.set(i, class_1799.field_8037);
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        method_5448();
        class_1262.method_5429(nbt, inventory, registries);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5426(nbt, inventory, registries);
    }
}
