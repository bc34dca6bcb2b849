// Stand-in for Minecraft's IronGolemEntity (net.minecraft.entity.passive.IronGolemEntity).
package net.minecraft;

/** The iron golem (no own goals in the stand-in). */
public class class_1439 extends class_1308 implements class_5354 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26886() {
        // Lacks the game's full knockback resistance.
        return class_1308.createMobAttributes()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 15.0);
    }
}
