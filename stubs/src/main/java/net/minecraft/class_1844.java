// Stand-in for Minecraft's PotionContentsComponent (net.minecraft.component.type.PotionContentsComponent).
package net.minecraft;

import java.util.Objects;

/** Which potion a bottle holds (or none). */
public final class class_1844 {
    public static final class_1844 field_49274 = new class_1844(null);

    /**
     * Only the potion is kept: this stub drops the game's custom color and custom effects, in NBT
     * too.
     */
    private final class_6880<class_1847.Potion> potion;

    /** Plumbing: contents with a potion (null for none). */
    public class_1844(class_6880<class_1847.Potion> potion) {
        this.potion = potion;
    }

    public boolean method_57401(class_6880<class_1847.Potion> other) {
        return potion != null && potion.equals(other);
    }

    public static class_1799 method_57400(class_1792 item, class_6880<class_1847.Potion> potion) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    static class_2520 toNbt(class_1844 contents) {
        class_2487 nbt = new class_2487();
        if (contents.potion != null && contents.potion.getId() != null) nbt.method_10582("potion", contents.potion.getId().toString());
        return nbt;
    }

    static class_1844 fromNbt(class_2520 nbt) {
        if (nbt instanceof class_2487 c && c.method_10545("potion")) {
            class_6880<class_1847.Potion> p = class_1847.BY_ID.get(class_2960.method_12829(c.method_10558("potion")));
            if (p != null) return new class_1844(p);
        }
        return field_49274;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1844 c && Objects.equals(c.potion, potion);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(potion);
    }
}
