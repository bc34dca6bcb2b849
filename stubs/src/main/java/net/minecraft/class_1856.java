// Stand-in for Minecraft's Ingredient (net.minecraft.recipe.Ingredient).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

/** Matches stacks of any of its items. */
public final class class_1856 implements Predicate<class_1799> {
    public static final class_1856 EMPTY = new class_1856(new class_1799[0]);

    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 ofItems(class_1935... items) {
        class_1799[] stacks = new class_1799[items.length];
        for (int i = 0; i < items.length; i++) {
            stacks[i] = new class_1799(items[i]);
        }
        return new class_1856(stacks);
    }

    @Override
    public boolean test(class_1799 stack) {
        // A null stack matches EMPTY here, while the game's Ingredient rejects null.
        if (stack == null || stack.method_7960()) {
            return stacks.length == 0;
        }
        for (class_1799 s : stacks) {
            if (s.method_7909() == stack.method_7909()) {
                return true;
            }
        }
        return false;
    }

    public boolean method_8103() {
        return stacks.length == 0;
    }

    public class_1799[] method_8105() {
        return stacks.clone();
    }

    @Override
    public String toString() {
        return "Ingredient" + Arrays.toString(stacks);
    }
}
