// Stand-in for Minecraft's Potions (net.minecraft.potion.Potions).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The potions the mod uses. */
public class class_1847 {
    /** Plumbing: every potion entry by id. */
    static final Map<class_2960, class_6880<Potion>> BY_ID = new LinkedHashMap<>();

    /** WATER. */
    public static final class_6880<Potion> field_8991 = register("water");

    private static class_6880<Potion> register(String path) {
        class_2960 id = class_2960.method_60656(path);
        class_6880<Potion> entry = class_6880.of(new Potion(path), id);
        BY_ID.put(id, entry);
        return entry;
    }

    /** Plumbing: a potion type (Minecraft's Potion has no table entry). */
    public record Potion(String name) {
    }
}
