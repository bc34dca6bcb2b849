// Stand-in for Minecraft's BlockEntity (net.minecraft.block.entity.BlockEntity).
package net.minecraft;

/**
 * Holds a block entity's type, world, position and cached state; its Container subclass keeps a
 * fixed list of stacks, which it loads from NBT and saves to NBT through class_1262.
 */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void markRemoved() {
        this.removed = true;
    }

    /** Marks the block entity changed so its world saves it. */
    public void method_5431() {
        if (field_11863 != null) {
            field_11863.method_8524(field_11867);
        }
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** Save form: the block entity's own data (writeNbt) plus "id" and position. */
    public class_2487 createNbtWithId(class_7225.class_7874 registries) {
        // This stub adds x, y and z beside the id, while the game's createNbtWithId writes only
        // the id and throws when the type has no registered id.
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        class_2960 id = class_7923.field_41181.method_10221(type);
        if (id != null) {
            nbt.method_10582("id", id.toString());
        }
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** Data sent to clients when the chunk is first seen; empty unless overridden. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    /**
     * Plumbing: a block entity holding a fixed list of stacks, saved under "Items" (the game's
     * LockableContainerBlockEntity, which the table does not name): chests and furnaces.
     */
    abstract static class Container extends class_2586 implements class_1263 {
        final class_2371<class_1799> inventory;

        Container(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
            super(type, pos, state);
            this.inventory = class_2371.method_10213(size, class_1799.field_8037);
        }

        @Override
        public int method_5439() {
            return inventory.size();
        }

        @Override
        public boolean method_5442() {
            return inventory.stream().allMatch(class_1799::method_7960);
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
            // This stub always returns true, while the game's inventories by default also refuse
            // removed block entities and players that are too far away.
            return true;
        }

        @Override
        public void method_5448() {
            inventory.clear();
        }

        @Override
        protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
            method_5448();
            class_1262.method_5429(nbt, inventory, registries);
        }

        @Override
        protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
            class_1262.method_5426(nbt, inventory, registries);
        }
    }
}
