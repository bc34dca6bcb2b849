// Stand-in helper: the launcher; starts the game and runs server commands read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * {@code java standin.Launcher [saveDir]}: runs the mod's entrypoints, starts the server with the
 * world in saveDir (default run/world), lets the player join, then reads commands line by line
 * (with or without a leading slash) and prints what they send back. The game ticks once after
 * each command. At the end of input (or on "stop") the server saves and stops.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        Path saveDir = Path.of(args.length > 0 ? args[0] : "run/world");
        Game game = Game.start(saveDir);
        System.out.println("[standin] " + Game.PLAYER_NAME + " joined the game");
        game.tick();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("stop") || line.equals("/stop")) {
                break;
            }
            System.out.println("> " + line);
            for (String out : game.command(line)) {
                System.out.println(out);
            }
            // The game ticks once per command here, unlike a real server, which ticks on its own
            // twenty times a second.
            game.tick();
        }
        game.stop();
        System.out.println("[standin] Saved the world in " + saveDir.toAbsolutePath().normalize() + " and stopped");
    }
}
