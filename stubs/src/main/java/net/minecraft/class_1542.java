// Stand-in for Minecraft's ItemEntity (net.minecraft.entity.ItemEntity).
package net.minecraft;

/**
 * An item stack lying in the world. It stays where it was dropped (no gravity), can be picked
 * up by a touching player once its pickup delay is over, and despawns after 6000 ticks.
 */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private int itemAge;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /** An item entity with the stack at the position. */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    /** Plumbing (setPickupDelay). */
    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    /** Plumbing (setToDefaultPickupDelay): 10 ticks. */
    public void setToDefaultPickupDelay() {
        this.pickupDelay = 10;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
        // Unlike the game, an age of -32768 does not stop the count or the despawn.
        if (++itemAge >= 6000 && method_37908() != null && !method_37908().field_9236) method_31472();
    }

    /** Plumbing (onPlayerCollision): the player takes as much of the stack as fits. */
    public void onPlayerCollision(class_1657 player) {
        if (method_37908().field_9236 || pickupDelay > 0 || isRemoved()) return;
        player.method_31548().method_7394(stack);
        if (stack.method_7960()) method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stored as ints, where the game stores these as shorts.
        nbt.method_10569("PickupDelay", pickupDelay);
        nbt.method_10569("Age", itemAge);
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57358(method_56673()));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        pickupDelay = nbt.method_10550("PickupDelay");
        itemAge = nbt.method_10550("Age");
        stack = nbt.method_10573("Item", class_2520.COMPOUND) ? class_1799.method_57359(method_56673(), nbt.method_10562("Item")) : class_1799.field_8037;
    }
}
