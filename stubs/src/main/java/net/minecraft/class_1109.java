// Stand-in for Minecraft's PositionedSoundInstance (net.minecraft.client.sound.PositionedSoundInstance).
package net.minecraft;

/** A sound event with volume and pitch. */
public class class_1109 implements class_1113 {
    public class_1109(class_6880<class_3414> sound, float volume, float pitch) {
    }

    /** A UI sound (volume 0.25) at the given pitch. */
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound, 0.25F, pitch);
    }
}
