// Stand-in for Minecraft's TrackTargetGoal (net.minecraft.entity.ai.goal.TrackTargetGoal).
package net.minecraft;

/** A goal that keeps a mob's target: it continues while the target lives and is within follow range. */
public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;

    /**
     * checkVisibility is ignored here, unlike Minecraft, which drops unseen targets.
     */
    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    @Override
    public boolean method_6266() {
        class_1309 t = field_6660.method_5968();
        if (t == null || !t.method_5805()) return false;
        double range = field_6660.getAttributeValue(class_5134.field_23717);
        if (field_6660.method_5858(t) > range * range) return false;
        field_6660.method_5980(t);
        return true;
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
    }
}
