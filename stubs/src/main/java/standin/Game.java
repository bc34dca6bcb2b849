// Stand-in helper: starts the mod (entrypoints), the integrated server, the client and one player, and runs the game loop.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2602;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_5629;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * One running game: the integrated server with its overworld, the client with its world, and the
 * player "Player" (operator, survival) on both sides. Tests and the launcher drive it with
 * {@link #tick()}, {@link #command(String)} and {@link Actions}.
 */
public class Game {
    public static final String PLAYER_NAME = "Player";
    public static final int OPERATOR_LEVEL = 4;

    private static boolean modInitialized;
    private static final List<FabricDataGenerator> dataGenerators = new ArrayList<>();
    private static Game current;

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;
    public final class_638 clientWorld;
    public final class_746 clientPlayer;
    private final Actions actions;
    private boolean stopped;

    private Game(Path saveDir) {
        server = new MinecraftServer(saveDir);
        world = server.method_30002();
        class_2170 commands = server.getCommandManager();
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), class_5455.EMPTY,
                class_2170.RegistrationEnvironment.INTEGRATED);

        client = new class_310();
        clientWorld = new class_638(world);
        client.field_1687 = clientWorld;

        player = new class_3222(server, world, PLAYER_NAME);
        player.setPermissionLevel(OPERATOR_LEVEL);
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
        world.method_8649(player);
        server.method_3760().addPlayer(player);
        current = this;

        class_5629 handler = () -> player;
        PacketSender sender = new PacketSender() {};
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, sender, server);

        clientPlayer = new class_746(clientWorld, player);
        client.field_1724 = clientPlayer;
        actions = new Actions(this);
    }

    /**
     * Starts a game whose world is saved in {@code saveDir}. The first start in this JVM also
     * reads fabric.mod.json from the class path and runs the main, client and fabric-datagen
     * entrypoints.
     */
    public static Game start(Path saveDir) {
        if (current != null && !current.stopped) {
            current.stop();
        }
        initializeMods();
        return new Game(saveDir);
    }

    /** The data generators the fabric-datagen entrypoints were run with, one per mod. */
    public static List<FabricDataGenerator> dataGenerators() {
        return dataGenerators;
    }

    public Actions actions() {
        return actions;
    }

    /**
     * One game pass: server tasks, server world tick, client sync (player, open screen handler),
     * client tasks, client world tick (client-side block entity tickers).
     */
    public void tick() {
        server.runTasks();
        world.tick();
        client.syncFromServer();
        client.runTasks();
        clientWorld.tick();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick();
        }
    }

    /**
     * Runs a command line (leading slash optional) as the player, at once, and returns the lines
     * it sent back: feedback, errors, parse errors with their position line.
     */
    public List<String> command(String line) {
        class_2168 source = source();
        server.getCommandManager().execute(source, line);
        return new ArrayList<>(source.getLines());
    }

    /** The completions the player would be offered for the last word of a command line. */
    public List<String> suggest(String line) {
        String input = line.startsWith("/") ? line.substring(1) : line;
        CompletableFuture<Suggestions> future = server.getCommandManager().getDispatcher()
                .getCompletionSuggestions(input, source());
        List<String> result = new ArrayList<>();
        for (Suggestion s : future.join().getList()) {
            result.add(s.getText());
        }
        return result;
    }

    /** The player as a command source, at its permission level. */
    private class_2168 source() {
        return new class_2168(player, world, player.getPermissionLevel());
    }

    /** The client leaves (DISCONNECT fires), the server saves its data into the save folder and stops. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        client.runTasks();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_2602() {
        }, client);
        server.method_3760().removePlayer(player);
        server.stop();
    }

    // ── entrypoints ──

    private static synchronized void initializeMods() {
        if (modInitialized) {
            return;
        }
        modInitialized = true;
        List<JsonObject> mods = readModJsons();
        for (JsonObject mod : mods) {
            for (Object o : entrypoints(mod, "main")) {
                ((ModInitializer) o).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (Object o : entrypoints(mod, "client")) {
                ((ClientModInitializer) o).onInitializeClient();
            }
        }
        // The fabric-datagen entrypoints run on every first start in this stub, whereas Fabric
        // runs them only when data generation is enabled.
        for (JsonObject mod : mods) {
            String id = mod.has("id") ? mod.get("id").getAsString() : "unknown";
            FabricDataGenerator generator = new FabricDataGenerator(id);
            List<Object> generators = entrypoints(mod, "fabric-datagen");
            for (Object o : generators) {
                ((DataGeneratorEntrypoint) o).onInitializeDataGenerator(generator);
            }
            if (!generators.isEmpty()) {
                dataGenerators.add(generator);
            }
        }
    }

    private static List<JsonObject> readModJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = Game.class.getClassLoader();
            }
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read fabric.mod.json", e);
        }
        return mods;
    }

    /** Creates the entrypoint objects of one kind ("main", "client", ...) of a mod. */
    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> result = new ArrayList<>();
        if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) {
            return result;
        }
        JsonArray array = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
        for (JsonElement element : array) {
            String className = element.isJsonObject()
                    ? element.getAsJsonObject().get("value").getAsString()
                    : element.getAsString();
            try {
                // Only a class name with a no-argument constructor is handled here. Fabric Loader
                // also accepts Class::method and Class::field entrypoint references, which fail in
                // this stub.
                result.add(Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create entrypoint " + className, e);
            }
        }
        return result;
    }
}
