// Stand-in for Minecraft's NbtString (net.minecraft.nbt.NbtString).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** A string NBT value. */
public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    /** Plumbing: the string value. */
    public String asString() {
        return value;
    }

    @Override
    public byte getType() {
        return STRING;
    }

    @Override
    public class_2520 copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2519 s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // This stub always wraps the value in double quotes, while the game's string escaping
        // switches to single quotes when the value holds a double quote.
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
