// Stand-in for Minecraft's Goal (net.minecraft.entity.ai.goal.Goal).
package net.minecraft;

import java.util.EnumSet;

/** A piece of mob behaviour run by a goal selector: start when it can, tick, stop when done. */
public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    /** Plumbing (canStop): whether a higher-priority goal may interrupt this one. */
    public boolean canStop() {
        return true;
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    /** Plumbing (getControls). */
    public EnumSet<class_4134> getControls() {
        return controls;
    }

    /** Goals tick every game tick in the stand-in, so this is the tick count unchanged. */
    protected int method_38847(int ticks) {
        return ticks;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** What a goal controls; two running goals never share one. */
    public enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        JUMP,
        field_18408 // TARGET
    }
}
