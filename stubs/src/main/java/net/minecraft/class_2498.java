// Stand-in for Minecraft's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup).
package net.minecraft;

/** A block's sounds; only a name here. */
public class class_2498 {
    public static final class_2498 field_11537 = new class_2498("glass");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");

    private final String name;

    /** Plumbing. */
    public class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BlockSoundGroup{" + name + "}";
    }
}
