// Stand-in for Minecraft's WanderAroundGoal (net.minecraft.entity.ai.goal.WanderAroundGoal).
package net.minecraft;

import java.util.EnumSet;

/**
 * When idle, about once in 120 ticks walks to a random spot up to 10 blocks away on its own
 * level (no terrain in navigation, so the height is kept).
 */
public class class_1379 extends class_1352 {
    protected final class_1308 mob;
    protected final double speed;
    private double targetX, targetY, targetZ;

    public class_1379(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_5782()) return false;
        if (mob.method_59922().method_43048(120) != 0) return false;
        class_5819 r = mob.method_59922();
        targetX = mob.method_23317() + r.method_43048(21) - 10;
        targetY = mob.method_23318();
        targetZ = mob.method_23321() + r.method_43048(21) - 10;
        return true;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357() && !mob.method_5782();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(targetX, targetY, targetZ, speed);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
