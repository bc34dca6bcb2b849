// Stand-in for Minecraft's SoundEvent (net.minecraft.sound.SoundEvent).
package net.minecraft;

/** A sound, known by id; the stand-in plays nothing. */
public class class_3414 {
    private final class_2960 id;

    /** Plumbing. */
    public class_3414(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return "SoundEvent{" + id + "}";
    }
}
