// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound).
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A string-keyed map of NBT values (insertion order kept). Getters return 0 / "" / empty values
 * for missing or mistyped keys, as the game does. Members without intermediary names are plumbing.
 */
public class class_2487 implements class_2520 {
    /**
     * Unlike this stub, the game keeps entries in a hash map, so its key set, its binary output
     * and its text do not follow insertion order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    // ---- file IO (plumbing) ----

    /** Writes the compound to a file in the game's gzip-compressed binary NBT form (root name ""). */
    static void writeToFile(class_2487 nbt, Path path) throws IOException {
        Path parent = path.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Path tmp = path.resolveSibling(path.getFileName() + ".tmp");
        try (OutputStream os = new GZIPOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)));
                DataOutputStream out = new DataOutputStream(os)) {
            out.writeByte(COMPOUND);
            out.writeUTF("");
            nbt.write(out);
        }
        Files.move(tmp, path, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Reads a compound written by {@link #writeToFile}. */
    static class_2487 readFromFile(Path path) throws IOException {
        try (InputStream is = new GZIPInputStream(new BufferedInputStream(Files.newInputStream(path)));
                DataInputStream in = new DataInputStream(is)) {
            byte type = in.readByte();
            if (type != COMPOUND) throw new IOException("Root tag must be a compound");
            in.readUTF();
            return readPayload(in, 0);
        }
    }

    /** Plumbing: the compound as uncompressed binary NBT (for packet codecs). */
    public byte[] toBytes() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** Plumbing: reads {@link #toBytes()} output. */
    public static class_2487 fromBytes(byte[] data) {
        try (DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data))) {
            return readPayload(in, 0);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static class_2487 readPayload(DataInput in, int depth) throws IOException {
        class_2487 c = new class_2487();
        byte type;
        while ((type = in.readByte()) != END) {
            String key = in.readUTF();
            c.entries.put(key, class_2520.read(type, in, depth + 1));
        }
        return c;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().getType());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(END);
    }

    // ---- NbtElement ----

    @Override
    public byte getType() {
        return COMPOUND;
    }

    @Override
    public class_2487 copy() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.copy()));
        return c;
    }

    // ---- keys ----

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_10573(String key, int type) {
        class_2520 v = entries.get(key);
        if (v == null) return false;
        byte t = v.getType();
        return t == type || (type == NUMBER && t >= BYTE && t <= DOUBLE);
    }

    public class_2520 get(String key) {
        return entries.get(key);
    }

    public void remove(String key) {
        entries.remove(key);
    }

    // ---- put ----

    public class_2520 method_10566(String key, class_2520 value) {
        if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, class_2497.method_23247(value));
    }

    public void method_10544(String key, long value) {
        entries.put(key, new Num(LONG, value));
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new Num(BYTE, (byte) (value ? 1 : 0)));
    }

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    public void method_10539(String key, int[] value) {
        entries.put(key, new IntArray(value));
    }

    public void putByte(String key, byte value) {
        entries.put(key, new Num(BYTE, value));
    }

    public void putFloat(String key, float value) {
        entries.put(key, new Num(FLOAT, value));
    }

    public void putDouble(String key, double value) {
        entries.put(key, new Num(DOUBLE, value));
    }

    /** Stored as an int array of four, as the game does. */
    public void putUuid(String key, UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    // ---- get ----

    private Number number(String key) {
        class_2520 v = entries.get(key);
        return v == null ? 0 : v.numberValue();
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.asString() : "";
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof IntArray a ? a.array() : new int[0];
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under a key if its elements have the given type (or it is empty); else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.getHeldType() == type)) return l;
        return new class_2499();
    }

    public boolean containsUuid(String key) {
        return entries.get(key) instanceof IntArray a && a.array().length == 4;
    }

    public UUID getUuid(String key) {
        int[] i = method_10561(key);
        if (i.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + i.length);
        return new UUID((long) i[0] << 32 | (i[1] & 0xFFFFFFFFL), (long) i[2] << 32 | (i[3] & 0xFFFFFFFFL));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    /** SNBT-like text, for logs and tests. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.method_23256(k).toString()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
