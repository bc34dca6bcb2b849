// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer).
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;

/**
 * The integrated server: one world (the overworld), the player manager, the command manager, the
 * save folder and a task queue that runs on each server pass.
 */
public class MinecraftServer extends ReentrantBlockableEventLoop<Runnable> {
    private final class_3324 playerManager;
    private final class_2170 commandManager = new class_2170();
    private final class_3218 overworld;

    // Plumbing: standin.Game creates the server; the world loads its saved data from saveDir.
    public MinecraftServer(Path saveDir) {
        this.playerManager = new class_3324(this);
        this.overworld = new class_3218(this, saveDir);
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        // Only the overworld here; the game's server also lists the nether and the end.
        return List.of(overworld);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return overworld;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    // Plumbing: runs the remaining tasks and saves the world's data (persistent states, blocks,
    // entities) into the save folder; standin.Game stops the server once.
    public void stop() {
        runTasks();
        overworld.save();
    }
}
