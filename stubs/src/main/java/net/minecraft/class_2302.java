// Stand-in for Minecraft's CropBlock (net.minecraft.block.CropBlock).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A crop with age 0..7 on farmland; ripe at 7. A ripe crop drops its produce and two seeds
 * (potatoes and carrots: three of the produce); an unripe one drops one seed item.
 */
public class class_2302 extends class_2261 implements class_2256 {
    private static final class_2758 AGE = class_2741.AGE_7;
    private static final int MAX_AGE = 7;
    private final String seedsPath;
    private final String producePath;

    /** The default state has age 0, the property's first value. */
    class_2302(class_4970.class_2251 settings, String seedsPath, String producePath) {
        super(settings);
        this.seedsPath = seedsPath;
        this.producePath = producePath;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }

    public int getAge(class_2680 state) {
        return state.method_11654(AGE);
    }

    public class_2680 withAge(int age) {
        return method_9564().method_11657(AGE, Math.max(0, Math.min(MAX_AGE, age)));
    }

    public boolean method_9825(class_2680 state) {
        return getAge(state) >= MAX_AGE;
    }

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60656(path));
    }

    @Override
    protected List<class_1799> getDrops(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        if (!method_9825(state)) {
            drops.add(new class_1799(item(seedsPath)));
        } else if (seedsPath.equals(producePath)) {
            drops.add(new class_1799(item(producePath), 3));
        } else {
            drops.add(new class_1799(item(producePath)));
            drops.add(new class_1799(item(seedsPath), 2));
        }
        return drops;
    }

    @Override
    public boolean isFertilizable(class_4538 world, class_2338 pos, class_2680 state) {
        return !method_9825(state);
    }

    /** Bone meal: two to five age steps. */
    @Override
    public void grow(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        world.method_8501(pos, withAge(getAge(state) + 2 + random.method_43048(4)));
    }
}
