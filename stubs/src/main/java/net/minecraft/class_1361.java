// Stand-in for Minecraft's LookAtEntityGoal (net.minecraft.entity.ai.goal.LookAtEntityGoal).
package net.minecraft;

import java.util.EnumSet;

/** Now and then (2% a tick) looks at the nearest entity of a class within range for 40-80 ticks. */
public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02F) return false;
        if (mob.method_5968() != null) target = mob.method_5968();
        else if (targetType == class_1657.class) {
            target = mob.method_37908().method_8604(mob.method_23317(), mob.method_23318(), mob.method_23321(), range,
                    e -> e != mob && !e.method_7325());
        } else {
            target = null;
            double best = Double.MAX_VALUE;
            for (class_1309 e : mob.method_37908().method_8390(targetType, mob.method_5829().method_1009(range, 3.0, range),
                    e -> e != mob && e.method_5805())) {
                double d = mob.method_5858(e);
                if (d < best) {
                    best = d;
                    target = e;
                }
            }
        }
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target != null && target.method_5805() && mob.method_5858(target) <= (double) range * range && lookTime > 0;
    }

    @Override
    public void method_6269() {
        lookTime = 40 + mob.method_59922().method_43048(40);
    }

    @Override
    public void method_6270() {
        target = null;
    }

    @Override
    public void method_6268() {
        if (target != null && target.method_5805()) mob.method_5988().method_6226(target, 10.0F, mob.method_5978());
        lookTime--;
    }
}
