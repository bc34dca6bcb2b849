// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** The item stack components the mod uses. */
public class class_9334 {
    /** Plumbing: every component type by id, for reading stacks from NBT. */
    static final Map<class_2960, class_9331<?>> BY_ID = new LinkedHashMap<>();

    /** CUSTOM_DATA. */
    public static final class_9331<class_9279> field_49628 = nbtType("custom_data");
    /** BLOCK_ENTITY_DATA. */
    public static final class_9331<class_9279> field_49611 = nbtType("block_entity_data");
    /** POTION_CONTENTS. */
    public static final class_9331<class_1844> field_49651 = new Type<>("potion_contents",
            class_1844::toNbt, class_1844::fromNbt);
    /** FOOD: items' default (from their settings), not saved with the stack. */
    public static final class_9331<class_1792.Food> field_50075 = new Type<>("food", null, null);

    private static class_9331<class_9279> nbtType(String path) {
        return new Type<>(path, class_9279::method_57461,
                n -> n instanceof class_2487 c ? class_9279.method_57456(c) : class_9279.field_49302);
    }

    /** Plumbing: a component type with optional NBT conversion. */
    public static final class Type<T> implements class_9331<T> {
        private final class_2960 id;
        private final Function<T, class_2520> toNbt;
        private final Function<class_2520, T> fromNbt;

        public Type(String path, Function<T, class_2520> toNbt, Function<class_2520, T> fromNbt) {
            this.id = class_2960.method_60656(path);
            this.toNbt = toNbt;
            this.fromNbt = fromNbt;
            BY_ID.put(id, this);
        }

        @Override
        public class_2960 getId() {
            return id;
        }

        @Override
        public class_2520 toNbt(T value) {
            // A type built without converters (FOOD here) gives null and is never saved, though
            // the game saves a food component.
            return toNbt == null ? null : toNbt.apply(value);
        }

        @Override
        public T fromNbt(class_2520 nbt) {
            return fromNbt == null ? null : fromNbt.apply(nbt);
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
