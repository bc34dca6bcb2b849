// Stand-in for Minecraft's SoundManager (net.minecraft.client.sound.SoundManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plays nothing; records the sounds it is asked to play. */
public class class_1144 {
    /** Every sound played, in order (public: read by standin and tests). */
    public final List<class_1113> playedSounds = new ArrayList<>();

    public class_1144() {
    }

    public void method_4873(class_1113 sound) {
        playedSounds.add(sound);
    }
}
