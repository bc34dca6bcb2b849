// Stand-in helper: loads every assets/*/lang/en_us.json on the class path and answers translations.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * English translations. Loaded lazily from every {@code assets/<namespace>/lang/en_us.json} found on
 * the class path (directories and jars). A missing key translates to itself, except
 * {@code item.minecraft.x}/{@code block.minecraft.x} etc., which fall back to a title-cased path
 * ("iron_ore" -> "Iron Ore"), since vanilla's language file is not shipped.
 */
public final class Lang {
    private static Map<String, String> table;

    private Lang() {
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            load();
        }
        return table;
    }

    /** True if the key has a loaded translation. */
    public static boolean has(String key) {
        return table().containsKey(key);
    }

    /** Translates a key and fills String.format arguments; a bad format gives the raw pattern. */
    public static String translate(String key, Object... args) {
        String pattern = table().get(key);
        if (pattern == null) pattern = fallback(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static String fallback(String key) {
        String[] parts = key.split("\\.");
        // Unlike the game, which shows a missing translation as the key itself, only three-part
        // item, block or entity keys in the minecraft namespace get a title-cased name here, and
        // empty pieces between doubled underscores are skipped, so entity.minecraft.glow__squid
        // gives Glow Squid while item.other.x or item.minecraft.a.b stays the raw key.
        if (parts.length == 3 && parts[1].equals("minecraft")
                && (parts[0].equals("item") || parts[0].equals("block") || parts[0].equals("entity"))) {
            StringBuilder sb = new StringBuilder();
            for (String w : parts[2].split("_")) {
                if (w.isEmpty()) continue;
                if (sb.length() > 0) sb.append(' ');
                sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
            }
            return sb.toString();
        }
        return key;
    }

    private static void load() {
        String cp = System.getProperty("java.class.path", "");
        for (String entry : cp.split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            Path p = Path.of(entry);
            try {
                if (Files.isDirectory(p)) {
                    Path assets = p.resolve("assets");
                    if (!Files.isDirectory(assets)) continue;
                    try (Stream<Path> ns = Files.list(assets)) {
                        for (Path dir : (Iterable<Path>) ns::iterator) {
                            Path f = dir.resolve("lang").resolve("en_us.json");
                            if (Files.isRegularFile(f)) {
                                try (InputStream in = Files.newInputStream(f)) {
                                    read(in);
                                }
                            }
                        }
                    }
                } else if (Files.isRegularFile(p) && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(p.toFile())) {
                        Enumeration<JarEntry> en = jar.entries();
                        while (en.hasMoreElements()) {
                            JarEntry je = en.nextElement();
                            if (je.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                try (InputStream in = jar.getInputStream(je)) {
                                    read(in);
                                }
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("[standin] could not read translations from " + entry + ": " + e);
            }
        }
    }

    private static void read(InputStream in) {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(r);
            if (!root.isJsonObject()) return;
            JsonObject obj = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue().isJsonPrimitive()) table.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("[standin] bad language file: " + e);
        }
    }
}
