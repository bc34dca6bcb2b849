// Stand-in for Minecraft's SwimGoal (net.minecraft.entity.ai.goal.SwimGoal).
package net.minecraft;

import java.util.EnumSet;

/** Keeps a mob afloat in water; the stand-in has no water physics, so it never starts. */
public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
        method_6265(EnumSet.of(class_4134.JUMP));
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
