// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** The server's one world; it owns the block states and entity list that the client world shares. */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final class_1863 recipeManager = new class_1863();
    private final Path saveDir;
    class_638 clientWorld;

    /**
     * A world saved in saveDir (null: nothing is read or written): blocks, block entities and
     * entities in <saveDir>/world.nbt, read here if present; persistent states in <saveDir>/data.
     */
    public class_3218(MinecraftServer server, Path saveDir) {
        super(false, new HashMap<>(), new ArrayList<>());
        this.server = server;
        this.saveDir = saveDir;
        this.persistentStateManager = new class_26(saveDir == null ? null : saveDir.resolve("data"), method_30349());
        if (saveDir != null && Files.exists(saveDir.resolve("world.nbt"))) {
            try {
                readWorldNbt(class_2487.readFromFile(saveDir.resolve("world.nbt")));
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read the saved world", e);
            }
        }
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** Writes the dirty persistent states and <saveDir>/world.nbt. */
    public void save() {
        persistentStateManager.save();
        if (saveDir == null) {
            return;
        }
        try {
            class_2487.writeToFile(writeWorldNbt(), saveDir.resolve("world.nbt"));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save the world", e);
        }
    }

    /** Blocks, block entities and entities (not players; riders inside their vehicle's data). */
    public class_2487 writeWorldNbt() {
        class_2487 nbt = writeBlocksNbt();
        class_2499 list = new class_2499();
        for (class_1297 e : entities) {
            if (!e.isRemoved() && !e.method_5765()) {
                class_2487 data = e.saveWithId();
                if (data != null) {
                    list.add(data);
                }
            }
        }
        nbt.method_10566("Entities", list);
        return nbt;
    }

    /** Loads what writeWorldNbt wrote, adding the entities to this world. */
    public void readWorldNbt(class_2487 nbt) {
        readBlocksNbt(nbt);
        class_2499 list = nbt.method_10554("Entities", class_2520.COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            class_1299.loadEntityWithPassengers(list.method_10602(i), this, this::method_8649);
        }
    }

    @Override
    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) {
            if (e.method_5667().equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    /** Particles are not shown; returns the count asked for. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        // Unlike Minecraft, which returns how many players were sent the particles, this stub
        // returns the count asked for.
        return count;
    }

    /** Sends the block entity's update data to the client world's copy (when it has an update packet). */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        if (clientWorld != null) {
            clientWorld.refreshBlockEntity(pos);
        }
    }
}
