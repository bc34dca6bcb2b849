// Stand-in for Minecraft's ParrotEntity (net.minecraft.entity.passive.ParrotEntity).
package net.minecraft;

/** The parrot: a shoulder animal with a colour variant (0-4); no breeding item, no goals; poisonous food kills it. */
public class class_1453 extends class_1471 implements class_7988<Object> {
    private int variant;

    public class_1453(class_1299<? extends class_1453> type, class_1937 world) {
        super(type, world);
        this.variant = field_5974.method_43048(5);
    }

    public static class_5132.class_5133 method_26889() {
        return class_1308.createMobAttributes()
                .method_26868(class_5134.field_23716, 6.0)
                .method_26868(class_5134.field_23719, 0.2);
    }

    @Override
    protected void method_5959() {
    }

    /** Poisonous food (cookies) kills the parrot that is fed it, and is used up (not in creative). */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31573(class_3489.field_49955)) return super.method_5992(player, hand);
        if (!player.method_7337()) stack.method_7934(1);
        // Unlike the game, no poison effect is added and there is no invulnerability check before
        // the kill.
        damage(class_1282.attackBy(player), Float.MAX_VALUE);
        return class_1269.field_5812;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    /** The colour variant, 0-4. */
    public int method_6584() {
        return variant;
    }

    @Override
    public Object method_47827() {
        return method_6584();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Variant", variant);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        variant = nbt.method_10550("Variant");
    }
}
