// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes).
package net.minecraft;

/** The attributes the jobs use, as registry entries of a plain {@link Attribute} with a default value. */
public class class_5134 {
    public static final class_6880<Attribute> field_23716 = register("generic.max_health", 20.0);
    public static final class_6880<Attribute> field_23717 = register("generic.follow_range", 32.0);
    public static final class_6880<Attribute> field_23719 = register("generic.movement_speed", 0.7);
    public static final class_6880<Attribute> field_23721 = register("generic.attack_damage", 2.0);
    /** Unnamed in the table; the mod gives golems 0.5. Stored only, nothing reads it. */
    public static final class_6880<Attribute> field_47760 = register("generic.scale", 1.0);

    /**
     * These attributes have no range; the game's attributes clamp values between a minimum and a
     * maximum and are registered.
     */
    private static class_6880<Attribute> register(String path, double defaultValue) {
        class_2960 id = class_2960.method_60656(path);
        return class_6880.of(new Attribute(id, defaultValue), id);
    }

    /** Plumbing (EntityAttribute): an attribute id and its default value. */
    public static final class Attribute {
        private final class_2960 id;
        private final double defaultValue;

        Attribute(class_2960 id, double defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        public double getDefaultValue() {
            return defaultValue;
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
