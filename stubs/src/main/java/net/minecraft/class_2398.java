// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes).
package net.minecraft;

/** The particles the mod spawns. */
public class class_2398 {
    public static final class_2394 field_11247 = of("bubble");
    public static final class_2394 field_11205 = of("crit");
    public static final class_2394 field_11215 = of("enchant");
    public static final class_2394 field_11240 = of("flame");
    public static final class_2394 field_11211 = of("happy_villager");
    public static final class_2394 field_11251 = of("smoke");
    public static final class_2394 field_11249 = of("witch");

    private static class_2394 of(String path) {
        class_2960 id = class_2960.method_60656(path);
        return () -> id;
    }
}
