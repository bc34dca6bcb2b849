// Stand-in for Minecraft's NbtElement (net.minecraft.nbt.NbtElement).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * An NBT value. Type ids are the game's (99 = any number in contains()); the stand-in has no
 * short, byte array or long array values, as nothing writes them. The nested value classes stand
 * in for NBT types the mod never names (plumbing).
 */
public interface class_2520 {
    byte END = 0, BYTE = 1, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, LIST = 9, COMPOUND = 10,
            INT_ARRAY = 11, NUMBER = 99;

    /** Plumbing: the type id. */
    byte getType();

    /** Plumbing: a deep copy (immutable values return themselves). */
    class_2520 copy();

    /** Plumbing: writes the payload (without type or name) in the game's binary form. */
    void write(DataOutput out) throws IOException;

    /** Plumbing: the value as a number, 0 for non-numbers. */
    default Number numberValue() {
        return 0;
    }

    /** Plumbing: reads a payload of the given type. */
    static class_2520 read(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT too deep");
        switch (type) {
            case BYTE: return new Num(BYTE, in.readByte());
            case INT: return class_2497.method_23247(in.readInt());
            case LONG: return new Num(LONG, in.readLong());
            case FLOAT: return new Num(FLOAT, in.readFloat());
            case DOUBLE: return new Num(DOUBLE, in.readDouble());
            case STRING: return class_2519.method_23256(in.readUTF());
            case LIST: return class_2499.readPayload(in, depth);
            case COMPOUND: return class_2487.readPayload(in, depth);
            case INT_ARRAY: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArray(a);
            }
            // Short, byte-array and long-array payloads, which the game reads, are rejected here,
            // as is END.
            default: throw new IOException("Bad NBT type " + type);
        }
    }

    /** Plumbing: byte, long, float and double values (int is class_2497). */
    final class Num implements class_2520 {
        private final byte type;
        private final Number value;

        public Num(byte type, Number value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public byte getType() {
            return type;
        }

        @Override
        public class_2520 copy() {
            return this;
        }

        @Override
        public Number numberValue() {
            return value;
        }

        @Override
        public void write(DataOutput out) throws IOException {
            switch (type) {
                case BYTE -> out.writeByte(value.byteValue());
                case LONG -> out.writeLong(value.longValue());
                case FLOAT -> out.writeFloat(value.floatValue());
                default -> out.writeDouble(value.doubleValue());
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Num n && n.type == type && n.value.equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode() * 31 + type;
        }

        @Override
        public String toString() {
            return switch (type) {
                case BYTE -> value + "b";
                case LONG -> value + "L";
                case FLOAT -> value + "f";
                default -> value + "d";
            };
        }
    }

    /** Plumbing: an int array. */
    final class IntArray implements class_2520 {
        private final int[] array;

        public IntArray(int[] array) {
            this.array = array;
        }

        public int[] array() {
            return array;
        }

        @Override
        public byte getType() {
            return INT_ARRAY;
        }

        @Override
        public class_2520 copy() {
            return new IntArray(array.clone());
        }

        @Override
        public void write(DataOutput out) throws IOException {
            out.writeInt(array.length);
            for (int v : array) out.writeInt(v);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IntArray a && Arrays.equals(array, a.array);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(array);
        }

        @Override
        public String toString() {
            // Keeps the spaces Arrays.toString puts after commas, unlike the game's form.
            return "[I;" + Arrays.toString(array).replaceAll("[\\[\\]]", "") + "]";
        }
    }
}
