// Stand-in for Minecraft's NbtInt (net.minecraft.nbt.NbtInt).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** An int NBT value. */
public class class_2497 implements class_2520 {
    private final int value;

    private class_2497(int value) {
        this.value = value;
    }

    public static class_2497 method_23247(int value) {
        // Always builds a new object, whereas the game returns shared cached instances for values
        // from -128 to 1024, so comparing with == gives different results.
        return new class_2497(value);
    }

    /** Plumbing: the int value. */
    public int intValue() {
        return value;
    }

    @Override
    public Number numberValue() {
        return value;
    }

    @Override
    public byte getType() {
        return INT;
    }

    @Override
    public class_2520 copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2497 i && i.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
