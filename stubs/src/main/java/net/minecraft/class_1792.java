// Stand-in for Minecraft's Item (net.minecraft.item.Item).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** An item type. Members without intermediary names are plumbing. */
public class class_1792 implements class_7695, class_1935 {
    /** Block -> its block item (filled when a BlockItem is registered). */
    private static final Map<class_2248, class_1792> BLOCK_ITEMS = new IdentityHashMap<>();

    private final int maxCount;
    private final Food food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.food = settings.food;
    }

    static void registerBlockItem(class_1747 item) {
        // The first item for a block keeps it; Minecraft's put lets a later block item replace it.
        BLOCK_ITEMS.putIfAbsent(item.method_7711(), item);
    }

    /** Plumbing: the item that places a block (air if none). */
    public static class_1792 fromBlock(class_2248 block) {
        class_1792 item = BLOCK_ITEMS.get(block);
        return item != null ? item : class_1802.field_8162;
    }

    public static class_1792 method_7875(int rawId) {
        return class_7923.field_41178.get(rawId);
    }

    public static int method_7880(class_1792 item) {
        return item == null ? 0 : class_7923.field_41178.getRawId(item);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** Right-click in the air. Passes by default. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** Right-click on a living entity. Passes by default. */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** Right-click on a block. Passes by default. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** "item.<namespace>.<path>" of the registry id. */
    public String method_7876() {
        return "item." + class_7923.field_41178.method_10221(this).toTranslationKey();
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** Food values, or null if not edible (the FOOD component's default). */
    public Food getFood() {
        return food;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Plumbing: Minecraft's FoodComponent (not in the table): hunger points and saturation. */
    public record Food(int nutrition, float saturation) {
    }

    /** Item settings. */
    public static class class_1793 {
        int maxCount = 64;
        Food food;

        public class_1793() {
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Plumbing: makes the item edible. */
        public class_1793 food(int nutrition, float saturation) {
            this.food = new Food(nutrition, saturation);
            return this;
        }
    }

    /** Context for tooltips. DEFAULT is a plumbing name. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
