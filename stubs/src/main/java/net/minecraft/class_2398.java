// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes).
package net.minecraft;

/** The particles the mod spawns. */
public class class_2398 {
    public static final class_2394 field_11247 = particle(); // bubble
    public static final class_2394 field_11205 = particle(); // crit
    public static final class_2394 field_11215 = particle(); // enchant
    public static final class_2394 field_11240 = particle(); // flame
    public static final class_2394 field_11211 = particle(); // happy_villager
    public static final class_2394 field_11251 = particle(); // smoke
    public static final class_2394 field_11249 = particle(); // witch

    private static class_2394 particle() {
        return new class_2394() {};
    }
}
