// Stand-in for Minecraft's NbtComponent (net.minecraft.component.type.NbtComponent).
package net.minecraft;

import java.util.function.Consumer;

/** An immutable wrapper of a compound (custom data, block entity data). */
public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    /** Edits the stack's compound of this component type through a copy, then stores it (removed when empty). */
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> editor) {
        class_2487 copy = stack.method_57825(type, field_49302).method_57461();
        editor.accept(copy);
        if (copy.method_33133()) stack.remove(type);
        else stack.method_57379(type, method_57456(copy));
    }

    public boolean method_57458() {
        return nbt.method_33133();
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
