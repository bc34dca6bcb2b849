// Stand-in for Minecraft's BlockEntityType (net.minecraft.block.entity.BlockEntityType).
package net.minecraft;

import com.mojang.datafixers.types.Type;

public class class_2591<T extends class_2586> {
    /** Vanilla types the stand-in's blocks use (registered as minecraft:chest, furnace, blast_furnace). */
    public static final class_2591<class_2595> CHEST;
    public static final class_2591<class_2609> FURNACE;
    public static final class_2591<class_2609> BLAST_FURNACE;

    private final class_5559<? extends T> factory;

    static {
        CHEST = register("chest", class_2592.method_20528(class_2595::new, class_2246.byId("chest")));
        FURNACE = register("furnace", class_2592.method_20528(class_2609::furnace, class_2246.byId("furnace")));
        BLAST_FURNACE = register("blast_furnace", class_2592.method_20528(class_2609::blastFurnace, class_2246.byId("blast_furnace")));
    }

    private static <T extends class_2586> class_2591<T> register(String path, class_2592<T> builder) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(path), builder.method_11034(null));
    }

    class_2591(class_5559<? extends T> factory) {
        this.factory = factory;
    }

    /** A new block entity of this type. */
    public T instantiate(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41181.method_10221(this);
        return "BlockEntityType{" + id + "}";
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;

        private class_2592(class_5559<? extends T> factory) {
            this.factory = factory;
        }

        /** The stand-in does not check which blocks a block entity type may sit in. */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory);
        }

        /** The data fixer type is ignored. */
        public class_2591<T> method_11034(Type<?> type) {
            return new class_2591<>(factory);
        }
    }
}
