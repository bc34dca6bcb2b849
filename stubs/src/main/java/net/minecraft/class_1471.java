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
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_1299.method_5890(method_5864()).toString());
        method_5647(nbt);
        if (player.addShoulderEntity(nbt)) {
            method_31472();
            return true;
        }
        return false;
    }
}
