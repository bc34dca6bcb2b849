// Stand-in for Minecraft's PersistentStateManager (net.minecraft.world.PersistentStateManager).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** Loads states from <directory>/<name>.nbt on first use and writes the dirty ones on save(). */
public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    private final class_7225.class_7874 registries;
    private final Path directory;

    /** directory may be null: then nothing is read or written. */
    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        class_18 state = loaded.get(name);
        if (state == null) {
            state = readFromFile(type, name);
            if (state == null) {
                state = type.constructor().get();
            }
            loaded.put(name, state);
        }
        return (T) state;
    }

    private Path file(String name) {
        // This stub keeps states in <name>.nbt files, while the game's manager keeps them as
        // gzip-compressed <name>.dat files.
        return directory.resolve(name + ".nbt");
    }

    private <T extends class_18> T readFromFile(class_18.class_8645<T> type, String name) {
        if (directory == null || !Files.exists(file(name))) {
            return null;
        }
        try {
            class_2487 root = class_2487.readFromFile(file(name));
            return type.deserializer().apply(root.method_10562("data"), registries);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read saved data " + name, e);
        }
    }

    /** Writes every dirty state and marks it clean. */
    public void save() {
        if (directory == null) {
            return;
        }
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            class_18 state = entry.getValue();
            if (!state.isDirty()) {
                continue;
            }
            class_2487 root = new class_2487();
            root.method_10566("data", state.method_75(new class_2487(), registries));
            try {
                class_2487.writeToFile(root, file(entry.getKey()));
            } catch (IOException e) {
                throw new UncheckedIOException("Could not save data " + entry.getKey(), e);
            }
            state.setDirty(false);
        }
    }
}
