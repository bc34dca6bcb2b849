// Stand-in for Minecraft's PacketByteBuf (net.minecraft.network.PacketByteBuf).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/** A plain growable byte buffer with a write index and a read index. */
public class class_2540 {
    private byte[] data = new byte[64];
    private int writeIndex;
    private int readIndex;

    /**
     * The game's buffer wraps a Netty ByteBuf handed to its constructor, while this one owns a
     * plain array that doubles its size as it fills.
     */
    public class_2540() {
    }

    private void ensure(int more) {
        if (writeIndex + more > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writeIndex + more));
        }
    }

    private void need(int n) {
        if (readIndex + n > writeIndex) {
            throw new IndexOutOfBoundsException("readIndex " + readIndex + " + " + n + " > writeIndex " + writeIndex);
        }
    }

    // ── bytes ──

    public class_2540 writeByte(int value) {
        ensure(1);
        data[writeIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        need(1);
        return data[readIndex++];
    }

    public class_2540 writeBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, writeIndex, bytes.length);
        writeIndex += bytes.length;
        return this;
    }

    public byte[] readBytes(int length) {
        need(length);
        byte[] out = Arrays.copyOfRange(data, readIndex, readIndex + length);
        readIndex += length;
        return out;
    }

    public class_2540 writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    // ── ints and longs (big-endian) ──

    /** writeInt */
    public class_2540 method_53002(int value) {
        ensure(4);
        data[writeIndex++] = (byte) (value >>> 24);
        data[writeIndex++] = (byte) (value >>> 16);
        data[writeIndex++] = (byte) (value >>> 8);
        data[writeIndex++] = (byte) value;
        return this;
    }

    // Plumbing: the readable name of method_53002.
    public class_2540 writeInt(int value) {
        return method_53002(value);
    }

    public int readInt() {
        need(4);
        int v = ((data[readIndex] & 0xFF) << 24) | ((data[readIndex + 1] & 0xFF) << 16)
                | ((data[readIndex + 2] & 0xFF) << 8) | (data[readIndex + 3] & 0xFF);
        readIndex += 4;
        return v;
    }

    public class_2540 writeLong(long value) {
        method_53002((int) (value >>> 32));
        return method_53002((int) value);
    }

    public long readLong() {
        long hi = readInt() & 0xFFFFFFFFL;
        long lo = readInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    /** writeVarInt: 7 bits a byte, high bit set while more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /** readVarInt */
    public int method_10816() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 35) {
                throw new RuntimeException("VarInt too big");
            }
            b = readByte();
            result |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return result;
    }

    // ── Minecraft types ──

    /** writeUuid */
    public class_2540 method_10797(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        return writeLong(uuid.getLeastSignificantBits());
    }

    /** readUuid */
    public UUID method_10790() {
        return new UUID(readLong(), readLong());
    }

    /** writeBlockPos */
    public class_2540 method_10807(class_2338 pos) {
        return writeLong(pos.method_10063());
    }

    /** readBlockPos */
    public class_2338 method_10811() {
        return class_2338.method_10092(readLong());
    }

    /** writeString: UTF-8 bytes prefixed by their var-int length. */
    public class_2540 method_10814(String value) {
        // This stub writes a string of any length, while the game's writeString throws once the
        // string passes its default limit of 32767 characters.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        return writeBytes(bytes);
    }

    /** readString */
    public String method_19772() {
        // This stub reads whatever length the var-int gives, while the game's readString rejects
        // lengths over its default limit of 32767 characters.
        int length = method_10816();
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }

    // ── stand-in plumbing ──

    // Plumbing: bytes not read yet.
    public int readableBytes() {
        return writeIndex - readIndex;
    }
}
