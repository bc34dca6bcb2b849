// Stand-in for Minecraft's NbtList (net.minecraft.nbt.NbtList).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A list of NBT values of one type. */
public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();
    private byte elementType = END;

    public class_2499() {
    }

    static class_2499 readPayload(DataInput in, int depth) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        class_2499 list = new class_2499();
        for (int i = 0; i < n; i++) list.add(class_2520.read(type, in, depth + 1));
        return list;
    }

    /** Plumbing: the type id of the elements (0 when empty). */
    public byte getHeldType() {
        return elementType;
    }

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 value) {
        // Stores a value of any type. The game's list throws UnsupportedOperationException when
        // the new value's type differs from the list's element type.
        return values.set(index, value);
    }

    @Override
    public void add(int index, class_2520 value) {
        // An END-typed value is accepted here and leaves the element type at END, whereas the
        // game's list refuses END values.
        if (elementType == END) elementType = value.getType();
        else if (value.getType() != elementType) throw new UnsupportedOperationException("Trying to add tag of type " + value.getType() + " to list of " + elementType);
        values.add(index, value);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 v = values.remove(index);
        if (values.isEmpty()) elementType = END;
        return v;
    }

    public int method_10600(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2497 i ? i.intValue() : 0;
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public String method_10608(int index) {
        if (index < 0 || index >= values.size()) return "";
        class_2520 v = values.get(index);
        return v instanceof class_2519 s ? s.asString() : v.toString();
    }

    @Override
    public byte getType() {
        return LIST;
    }

    @Override
    public class_2499 copy() {
        class_2499 c = new class_2499();
        for (class_2520 v : values) c.add(v.copy());
        return c;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(values.isEmpty() ? END : elementType);
        out.writeInt(values.size());
        for (class_2520 v : values) v.write(out);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(values.get(i));
        }
        return sb.append(']').toString();
    }
}
