// Stand-in for Minecraft's SoundManager (net.minecraft.client.sound.SoundManager).
package net.minecraft;

/** Plays nothing. */
public class class_1144 {
    public class_1144() {
    }

    public void method_4873(class_1113 sound) {
    }
}
