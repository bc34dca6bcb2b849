// Stand-in for Minecraft's Block (net.minecraft.block.Block).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return null;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> getStateManager() {
        return field_10647;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** "block.<namespace>.<path>" of the registry id. */
    public String method_9539() {
        return "block." + class_7923.field_41175.method_10221(this).toTranslationKey();
    }

    /** The block item that places this block, or air. */
    @Override
    public class_1792 method_8389() {
        return class_1792.fromBlock(this);
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /**
     * What breaking the state drops, as vanilla loot tables give it: the block's own item by
     * default, nothing for air/water. Blocks of other namespaces have no loot table here: they drop
     * only what their own code drops.
     */
    protected List<class_1799> getDrops(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        // The tool is ignored, so silk touch and fortune change nothing, unlike vanilla loot
        // tables.
        if (settings.dropsNothing || !class_7923.field_41175.method_10221(this).method_12836().equals("minecraft")) {
            return List.of();
        }
        class_1792 item = settings.dropItem != null
                ? class_7923.field_41178.method_10223(class_2960.method_60656(settings.dropItem))
                : method_8389();
        return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        return state.method_26204().getDrops(state, world, pos, blockEntity, entity, tool);
    }

    /** Spawns the stack as an item entity at the block's center (server side only). */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Always at the exact center; vanilla adds a random offset and skips empty stacks and the
        // doTileDrops rule.
        world.spawnItem(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
