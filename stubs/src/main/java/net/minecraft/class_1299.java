// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType).
package net.minecraft;

import java.util.function.Consumer;

/**
 * A kind of entity: factory and size. The vanilla types the jobs need are registered
 * here under their vanilla ids; those the mod never names have no field (look them up in
 * {@code class_7923.field_41177}).
 */
public class class_1299<T extends class_1297> implements class_7695 {
    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final boolean saveable;
    private final String name;

    // ---- vanilla types ----
    public static final class_1299<class_1657> field_6097 = register("player",
            class_1300.<class_1657>create(class_1311.MISC).method_17687(0.6F, 1.8F).notSaveable());
    static final class_1299<class_1542> ITEM = register("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.MISC).method_17687(0.25F, 0.25F));
    static final class_1299<class_1429.Cow> COW = register("cow",
            class_1300.<class_1429.Cow>method_5903(class_1429.Cow::new, class_1311.field_6294).method_17687(0.9F, 1.4F));
    static final class_1299<class_1429.Sheep> SHEEP = register("sheep",
            class_1300.<class_1429.Sheep>method_5903(class_1429.Sheep::new, class_1311.field_6294).method_17687(0.9F, 1.3F));
    static final class_1299<class_1429.Pig> PIG = register("pig",
            class_1300.<class_1429.Pig>method_5903(class_1429.Pig::new, class_1311.field_6294).method_17687(0.9F, 0.9F));
    static final class_1299<class_1429.Chicken> CHICKEN = register("chicken",
            class_1300.<class_1429.Chicken>method_5903(class_1429.Chicken::new, class_1311.field_6294).method_17687(0.4F, 0.7F));
    static final class_1299<class_1588.Zombie> ZOMBIE = register("zombie",
            class_1300.<class_1588.Zombie>method_5903(class_1588.Zombie::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
    static final class_1299<class_1453> PARROT = register("parrot",
            class_1300.<class_1453>method_5903(class_1453::new, class_1311.field_6294).method_17687(0.5F, 0.9F));
    static final class_1299<class_1593> PHANTOM = register("phantom",
            class_1300.<class_1593>method_5903(class_1593::new, class_1311.field_6302).method_17687(0.9F, 0.5F));
    static final class_1299<class_1439> IRON_GOLEM = register("iron_golem",
            class_1300.<class_1439>method_5903(class_1439::new, class_1311.MISC).method_17687(1.4F, 2.7F));

    static {
        class_1309.registerDefaultAttributes(field_6097, class_1657.createPlayerAttributes().build());
        class_1309.registerDefaultAttributes(COW, class_1429.createAnimalAttributes(10.0, 0.2).build());
        class_1309.registerDefaultAttributes(SHEEP, class_1429.createAnimalAttributes(8.0, 0.23).build());
        class_1309.registerDefaultAttributes(PIG, class_1429.createAnimalAttributes(10.0, 0.25).build());
        class_1309.registerDefaultAttributes(CHICKEN, class_1429.createAnimalAttributes(4.0, 0.25).build());
        // Minecraft's zombie also has 2 armor and a reinforcement-spawn chance; those are not
        // registered here.
        class_1309.registerDefaultAttributes(ZOMBIE, class_1588.method_26918()
                .method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).build());
        class_1309.registerDefaultAttributes(PARROT, class_1453.method_26889().build());
        class_1309.registerDefaultAttributes(PHANTOM, class_1588.method_26918().build());
        class_1309.registerDefaultAttributes(IRON_GOLEM, class_1439.method_26886().build());
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(path), builder.method_5905(path));
    }

    class_1299(class_4049<T> factory, float width, float height, boolean saveable, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.saveable = saveable;
        this.name = name;
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_7923.field_41177.method_10221(type);
    }

    /** Creates a new entity of this type (not yet added to the world); null for types without a factory. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * Creates an entity standing at the bottom centre of the block position and adds it to the
     * world (no shapes, so alignPosition/invertY change nothing).
     */
    public T method_5894(class_3218 world, class_1799 stack, class_1657 player, class_2338 pos, class_3730 reason,
                         boolean alignPosition, boolean invertY) {
        // stack and player are ignored and no mob initialize runs; Minecraft copies the stack's
        // custom name and entity data onto the entity and initializes mobs.
        T entity = method_5883(world);
        if (entity == null) return null;
        // no collision shapes here: the entity stands at the bottom centre of the block
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                entity.method_59922().method_43057() * 360.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    /** Plumbing: the box width. */
    public float getWidth() {
        return width;
    }

    /** Plumbing: the box height. */
    public float getHeight() {
        return height;
    }

    /** Plumbing: false for players (not saved with the world). */
    public boolean isSaveable() {
        return saveable;
    }

    /** Plumbing: "entity.namespace.path". */
    public String getTranslationKey() {
        class_2960 id = method_5890(this);
        return "entity." + id.method_12836() + "." + id.getPath();
    }

    /**
     * Plumbing (EntityType.loadEntityWithPassengers): creates an entity from NBT written by
     * {@link class_1297#saveWithId()} (its "id" names the type), reads its data and recreates its
     * passengers; {@code each} gets every entity created (e.g. to add it to the world). Returns
     * null when the id is unknown.
     */
    public static class_1297 loadEntityWithPassengers(class_2487 nbt, class_1937 world, Consumer<class_1297> each) {
        class_1297 entity = loadEntity(nbt, world);
        if (entity == null) return null;
        each.accept(entity);
        if (nbt.method_10573("Passengers", class_2520.LIST)) {
            class_2499 list = nbt.method_10554("Passengers", class_2520.COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                class_1297 passenger = loadEntityWithPassengers(list.method_10602(i), world, each);
                if (passenger != null) passenger.method_5873(entity, true);
            }
        }
        return entity;
    }

    /** One entity from NBT (getEntityFromNbt), or null when the id is unknown. */
    private static class_1297 loadEntity(class_2487 nbt, class_1937 world) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41177.containsId(id)) return null;
        class_1297 entity = class_7923.field_41177.method_10223(id).method_5883(world);
        if (entity == null) return null;
        entity.readNbt(nbt);
        return entity;
    }

    @Override
    public String toString() {
        return "EntityType[" + name + "]";
    }

    /** Builds an entity type; the stand-in keeps no spawn group, tracking range or fire immunity. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean saveable = true;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        /** Plumbing (Builder.create(SpawnGroup)): a type without a factory (e.g. players). */
        public static <T extends class_1297> class_1300<T> create(class_1311 spawnGroup) {
            return new class_1300<>(null);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_19947() {
            return this;
        }

        /** Plumbing (disableSaving). */
        public class_1300<T> notSaveable() {
            this.saveable = false;
            return this;
        }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, width, height, saveable, name);
        }
    }

    /** Creates an entity of a type in a world. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
