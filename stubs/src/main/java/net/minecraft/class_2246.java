// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Supplier;

/**
 * Vanilla blocks, registered under minecraft:<path>. Only the blocks the mod names have fields;
 * the others the jobs need (air, stone, dirt, water, crops, chest, furnace, ores, leaves...) are
 * registered without one and are found by id in Registries.BLOCK.
 */
public class class_2246 {
    static {
        register("air", new class_2248(settings().air()));
        register("stone", new class_2248(settings().method_9629(1.5F, 6.0F).method_29292().drops("cobblestone")));
        register("cobblestone", new class_2248(settings().method_9629(2.0F, 6.0F).method_29292()));
        register("dirt", new class_2248(settings().method_9629(0.5F, 0.5F)));
        register("grass_block", new class_2248(settings().method_9629(0.6F, 0.6F).drops("dirt")));
        // Drops nothing here, whereas Minecraft's short grass sometimes drops wheat seeds.
        register("short_grass", new class_2248(settings().noCollision().dropsNothing()));
        register("sand", new class_2248(settings().method_9629(0.5F, 0.5F)));
        register("gravel", new class_2248(settings().method_9629(0.6F, 0.6F)));
        register("deepslate", new class_2248(settings().method_9629(3.0F, 6.0F).method_29292().drops("cobbled_deepslate")));
        register("cobbled_deepslate", new class_2248(settings().method_9629(3.5F, 6.0F).method_29292()));
        register("water", new class_2248(settings().water()));
    }

    public static final class_2248 field_10362 = register("farmland", new class_2248(settings().method_9629(0.6F, 0.6F).drops("dirt")));
    public static final class_2248 field_9980 = register("crafting_table", new class_2248(settings().method_9629(2.5F, 2.5F)));

    public static final class_2248 field_10431 = register("oak_log", log());
    public static final class_2248 field_10037 = register("spruce_log", log());
    public static final class_2248 field_10511 = register("birch_log", log());
    public static final class_2248 field_10306 = register("jungle_log", log());
    public static final class_2248 field_10533 = register("acacia_log", log());
    public static final class_2248 field_10010 = register("dark_oak_log", log());
    public static final class_2248 field_37545 = register("mangrove_log", log());
    public static final class_2248 field_42729 = register("cherry_log", log());

    public static final class_2248 field_10126 = register("oak_wood", log());
    public static final class_2248 field_10155 = register("spruce_wood", log());
    public static final class_2248 field_10307 = register("birch_wood", log());
    public static final class_2248 field_10303 = register("jungle_wood", log());
    public static final class_2248 field_9999 = register("acacia_wood", log());
    public static final class_2248 field_10178 = register("dark_oak_wood", log());
    public static final class_2248 field_37549 = register("mangrove_wood", log());
    public static final class_2248 field_42733 = register("cherry_wood", log());

    public static final class_2248 field_10394 = register("oak_sapling", new Sapling());
    public static final class_2248 field_10217 = register("spruce_sapling", new Sapling());
    public static final class_2248 field_10575 = register("birch_sapling", new Sapling());
    public static final class_2248 field_10276 = register("jungle_sapling", new Sapling());
    public static final class_2248 field_10385 = register("acacia_sapling", new Sapling());
    public static final class_2248 field_10160 = register("dark_oak_sapling", new Sapling());
    public static final class_2248 field_37544 = register("mangrove_propagule", new Sapling());
    public static final class_2248 field_42727 = register("cherry_sapling", new Sapling());

    static {
        for (String wood : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry")) {
            register(wood + "_planks", new class_2248(settings().method_9629(2.0F, 3.0F)));
            // Leaves drop nothing here, whereas Minecraft's leaves can drop saplings and sticks.
            register(wood + "_leaves", new class_2248(settings().method_9629(0.2F, 0.2F).method_22488().dropsNothing()));
        }
        register("wheat", new class_2302(settings(), "wheat_seeds", "wheat"));
        register("carrots", new class_2302(settings(), "carrot", "carrot"));
        register("potatoes", new class_2302(settings(), "potato", "potato"));
        register("beetroots", new class_2302(settings(), "beetroot_seeds", "beetroot"));

        register("chest", new ContainerBlock(settings().method_9629(2.5F, 2.5F), () -> class_2591.CHEST));
        register("furnace", new ContainerBlock(settings().method_9629(3.5F, 3.5F).method_29292(), () -> class_2591.FURNACE));
        register("blast_furnace", new ContainerBlock(settings().method_9629(3.5F, 3.5F).method_29292(), () -> class_2591.BLAST_FURNACE));

        ore("coal_ore", "coal");
        ore("iron_ore", "raw_iron");
        ore("copper_ore", "raw_copper");
        ore("gold_ore", "raw_gold");
        ore("redstone_ore", "redstone");
        ore("lapis_ore", "lapis_lazuli");
        ore("diamond_ore", "diamond");
        ore("emerald_ore", "emerald");
        // Every block in this list gets hardness 3, resistance 6 and no tool requirement, unlike
        // Minecraft, where for example glass has hardness 0.3 and obsidian has hardness 50 and
        // resistance 1200.
        for (String block : List.of("coal_block", "iron_block", "gold_block", "diamond_block", "glass", "bricks", "obsidian")) {
            register(block, new class_2248(settings().method_9629(3.0F, 6.0F)));
        }
    }

    static {
        class_1802.bootstrap();
    }

    /** Plumbing: loads this class, which registers the vanilla blocks and then (above) the vanilla items. */
    static void bootstrap() {
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    /**
     * A plain block without the axis property that Minecraft's logs and wood blocks have.
     */
    private static class_2248 log() {
        return new class_2248(settings().method_9629(2.0F, 2.0F));
    }

    /**
     * Each ore drops a single item and no experience here, while in Minecraft copper, lapis and
     * redstone ores drop several items and ores such as coal and diamond give experience.
     */
    private static void ore(String path, String drop) {
        register(path, new class_2248(settings().method_9629(3.0F, 3.0F).method_29292().drops(drop)));
        register("deepslate_" + path, new class_2248(settings().method_9629(4.5F, 3.0F).method_29292().drops(drop)));
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }

    /** The vanilla block with the given path (minecraft:<path>), air if unknown. */
    static class_2248 byId(String path) {
        return class_7923.field_41175.method_10223(class_2960.method_60656(path));
    }

    /** Saplings: plants that do not grow on their own here. */
    static class Sapling extends class_2261 {
        Sapling() {
            super(settings().method_9629(0.0F, 0.0F));
        }
    }

    /** Chest, furnace and blast furnace: a block with a container block entity that drops its stacks when removed. */
    static class ContainerBlock extends class_2237 {
        private final Supplier<class_2591<?>> type;

        ContainerBlock(class_4970.class_2251 settings, Supplier<class_2591<?>> type) {
            super(settings);
            this.type = type;
        }

        @Override
        protected MapCodec<? extends class_2237> method_53969() {
            // No codec here, unlike Minecraft's blocks, which return one.
            return null;
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return type.get().instantiate(pos, state);
        }

        @Override
        public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> given) {
            // Chests never tick here, whereas Minecraft gives chests a client-side ticker for the
            // lid animation.
            if (world.field_9236 || type.get() == class_2591.CHEST) {
                return null;
            }
            @SuppressWarnings("unchecked")
            class_2591<class_2609> furnaceType = (class_2591<class_2609>) type.get();
            return method_31618(given, furnaceType, class_2609::tick);
        }

        @Override
        protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof class_1263 inventory) {
                class_1264.method_5451(world, pos, inventory);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
