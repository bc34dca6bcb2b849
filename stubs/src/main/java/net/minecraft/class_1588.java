// Stand-in for Minecraft's HostileEntity (net.minecraft.entity.mob.HostileEntity).
package net.minecraft;

/** A monster; the vanilla zombie is the nested {@link Zombie}. */
public abstract class class_1588 extends class_1308 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.createMobAttributes().add(class_5134.field_23721);
    }

    /** Plumbing: the vanilla zombie (no goals in the stand-in). */
    public static class Zombie extends class_1588 {
        public Zombie(class_1299<? extends Zombie> type, class_1937 world) {
            super(type, world);
        }
    }
}
