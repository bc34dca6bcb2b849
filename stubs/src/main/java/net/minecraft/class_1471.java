// Stand-in for Minecraft's TameableShoulderEntity (net.minecraft.entity.passive.TameableShoulderEntity).
package net.minecraft;

/** A tameable animal that can sit on its owner's shoulder (stored there as NBT). */
public abstract class class_1471 extends class_1321 {
    protected class_1471(class_1299<? extends class_1471> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Saves this entity (with its type id) into the player's free shoulder, left first, and
     * removes it from the world; false when both shoulders are taken.
     */
    public boolean method_6627(class_3222 player) {
        if (player.addShoulderEntity(saveWithId())) {
            method_31472();
            return true;
        }
        return false;
    }
}
