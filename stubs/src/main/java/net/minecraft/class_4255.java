// Stand-in for Minecraft's LongDoorInteractGoal (net.minecraft.entity.ai.goal.LongDoorInteractGoal).
package net.minecraft;

/** Opens doors on the mob's path; there are no paths through doors in the stand-in, so it never starts. */
public class class_4255 extends class_1352 {
    public class_4255(class_1308 mob, boolean delayedClose) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
