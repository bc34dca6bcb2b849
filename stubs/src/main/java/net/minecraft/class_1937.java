// Stand-in for Minecraft's World (net.minecraft.world.World).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/**
 * A world: block states (air where nothing is set), block entities, entities, a random source and
 * a time counter. No chunks, light, physics or neighbour updates.
 */
public abstract class class_1937 implements class_1936, AutoCloseable {
    public final boolean field_9236;
    public final class_5819 random = class_5819.method_43047();
    // BlockPos.asLong -> state; the client world shares the server world's map
    final Map<Long, class_2680> blockStates;
    // BlockPos.asLong -> block entity (each world has its own)
    final Map<Long, class_2586> blockEntities = new HashMap<>();
    // shared with the client world
    final List<class_1297> entities;
    long time;

    class_1937(boolean isClient, Map<Long, class_2680> blockStates, List<class_1297> entities) {
        this.field_9236 = isClient;
        this.blockStates = blockStates;
        this.entities = entities;
    }

    private static class_2680 airState;

    // ---- blocks ----

    static class_2680 air() {
        if (airState == null) {
            airState = class_2246.byId("air").method_9564();
        }
        return airState;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos.method_10063());
        return state != null ? state : air();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return setBlockState(pos, state, 3);
    }

    /**
     * Sets the state: the old state's block is told (onStateReplaced, which removes a block entity
     * whose block changed), then the new block's entity is created if it has one and none is there.
     */
    @Override
    public boolean setBlockState(class_2338 pos, class_2680 state, int flags) {
        class_2338 immutable = pos.method_10062();
        class_2680 old = method_8320(immutable);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            blockStates.remove(immutable.method_10063());
        } else {
            blockStates.put(immutable.method_10063(), state);
        }
        old.onStateReplaced(this, immutable, state, false);
        if (state.hasBlockEntity()) {
            class_2586 existing = blockEntities.get(immutable.method_10063());
            if (existing == null) {
                class_2586 created = ((class_2343) state.method_26204()).method_10123(immutable, state);
                if (created != null) {
                    addBlockEntity(created);
                }
            } else {
                existing.setCachedState(state);
            }
        }
        method_8413(immutable, old, state, flags);
        return true;
    }

    /** Puts a block entity at its position (replacing any other). */
    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.setWorld(this);
        class_2586 old = blockEntities.put(blockEntity.method_11016().method_10063(), blockEntity);
        if (old != null && old != blockEntity) {
            old.markRemoved();
        }
    }

    public void removeBlockEntity(class_2338 pos) {
        class_2586 old = blockEntities.remove(pos.method_10063());
        if (old != null) {
            old.markRemoved();
        }
    }

    /** Positions of all block entities. */
    public List<class_2338> getBlockEntityPositions() {
        List<class_2338> list = new ArrayList<>();
        for (Long key : blockEntities.keySet()) {
            list.add(class_2338.method_10092(key));
        }
        return list;
    }

    /** Breaks the block: drops its items (server, when drop is true) and leaves air. */
    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop && this instanceof class_3218 serverWorld) {
            class_2586 blockEntity = method_8321(pos);
            for (class_1799 stack : class_2248.method_9609(state, serverWorld, pos, blockEntity, null, class_1799.field_8037)) {
                class_2248.method_9577(this, pos, stack);
            }
        }
        // Always leaves air here; Minecraft leaves the block's fluid, such as water from a
        // waterlogged block, and also shows break particles.
        return setBlockState(pos, air(), 3);
    }

    /** Server: sends the block entity's update to the client copy (see the client world). */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8524(class_2338 pos) {
    }

    /**
     * Does nothing here; Minecraft's World tells comparators beside the position that a neighbour
     * changed.
     */
    public void method_8455(class_2338 pos, class_2248 block) {
    }

    /**
     * Does nothing here; Minecraft's World runs the event on the block state at once
     * (onSyncedBlockEvent).
     */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
    }

    // ---- saving (blocks and block entities; entities are saved by their own code) ----

    /** Time, block states and block entities as NBT (part of <saveDir>/world.nbt). */
    public class_2487 writeBlocksNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10544("Time", time);
        class_2499 blocks = new class_2499();
        for (Map.Entry<Long, class_2680> entry : blockStates.entrySet()) {
            class_2680 state = entry.getValue();
            class_2487 block = new class_2487();
            block.method_10544("Pos", entry.getKey());
            block.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
            class_2487 properties = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> p : state.getEntries().entrySet()) {
                properties.method_10582(p.getKey().getName(), p.getValue().toString());
            }
            block.method_10566("Properties", properties);
            blocks.add(block);
        }
        nbt.method_10566("Blocks", blocks);
        class_2499 blockEntityList = new class_2499();
        for (class_2586 be : blockEntities.values()) {
            blockEntityList.add(be.createNbtWithId(method_30349()));
        }
        nbt.method_10566("BlockEntities", blockEntityList);
        return nbt;
    }

    /** Replaces time, block states and block entities with those written by writeBlocksNbt. */
    public void readBlocksNbt(class_2487 nbt) {
        time = nbt.method_10537("Time");
        blockStates.clear();
        for (class_2586 be : blockEntities.values()) {
            be.markRemoved();
        }
        blockEntities.clear();
        class_2499 blocks = nbt.method_10554("Blocks", class_2520.COMPOUND);
        for (int i = 0; i < blocks.size(); i++) {
            class_2487 block = blocks.method_10602(i);
            class_2248 owner = class_7923.field_41175.method_10223(class_2960.parse(block.method_10558("Name")));
            class_2680 state = owner.method_9564();
            class_2487 properties = block.method_10562("Properties");
            for (String key : properties.method_10541()) {
                class_2769<?> property = owner.getStateManager().getProperty(key);
                if (property != null) {
                    state = withValueNamed(state, property, properties.method_10558(key));
                }
            }
            if (!state.method_26215()) {
                blockStates.put(block.method_10537("Pos"), state);
            }
        }
        class_2499 list = nbt.method_10554("BlockEntities", class_2520.COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            class_2487 data = list.method_10602(i);
            class_2338 pos = new class_2338(data.method_10550("x"), data.method_10550("y"), data.method_10550("z"));
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 be = provider.method_10123(pos, state);
                if (be != null) {
                    be.method_11014(data, method_30349());
                    addBlockEntity(be);
                }
            }
        }
    }

    private static <T extends Comparable<T>> class_2680 withValueNamed(class_2680 state, class_2769<T> property, String name) {
        for (T value : property.getValues()) {
            if (value.toString().equals(name)) {
                return state.method_11657(property, value);
            }
        }
        return state;
    }

    // ---- entities ----

    @Override
    public List<class_1297> getEntities() {
        return entities;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        // An entity already in the list is not added again, yet still gives true; Minecraft's
        // server world gives false for a UUID it already has.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** Spawns a stack as an item entity at the position (server only). */
    public void spawnItem(double x, double y, double z, class_1799 stack) {
        if (field_9236 || stack.method_7960()) {
            return;
        }
        method_8649(new class_1542(this, x, y, z, stack));
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) {
            if (e.method_5628() == id) {
                return e;
            }
        }
        return null;
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    // ---- misc ----

    public class_5819 getRandom() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5455 method_30349() {
        // Always class_5455.EMPTY here; Minecraft gives the world's own dynamic registries.
        return class_5455.EMPTY;
    }

    public abstract class_1863 method_8433();

    @Override
    public MinecraftServer method_8503() {
        // Null here; Minecraft's server world returns its server.
        return null;
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    @Override
    public void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
    }

    /**
     * One game tick, in the game's order: time advances, every entity that is not removed and not
     * riding ticks, riders are moved with their vehicle, removed entities leave the list, then the
     * block entity tickers run.
     */
    public void tick() {
        time++;
        for (class_1297 e : List.copyOf(entities)) {
            if (!e.isRemoved() && !e.method_5765()) {
                e.method_5773();
            }
        }
        for (class_1297 e : List.copyOf(entities)) {
            class_1297 vehicle = e.method_5854();
            if (!e.isRemoved() && vehicle != null) {
                vehicle.updatePassengerPosition(e);
            }
        }
        entities.removeIf(class_1297::isRemoved);
        tickBlockEntities();
    }

    void tickBlockEntities() {
        for (class_2586 be : List.copyOf(blockEntities.values())) {
            if (!be.isRemoved()) {
                tickBlockEntity(be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    <T extends class_2586> void tickBlockEntity(class_2586 blockEntity) {
        class_2338 pos = blockEntity.method_11016();
        class_2680 state = method_8320(pos);
        if (!(state.method_26204() instanceof class_2343 provider)) {
            return;
        }
        class_2591<T> type = (class_2591<T>) blockEntity.getType();
        class_5558<T> ticker = provider.method_31645(this, state, type);
        if (ticker != null) {
            ticker.tick(this, pos, state, (T) blockEntity);
        }
    }

    @Override
    public void close() {
    }
}
