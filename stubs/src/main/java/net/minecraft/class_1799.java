// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * An item, a count and components. Components set on the stack override the item's defaults
 * (the FOOD default comes from the item's settings). Members without intermediary names are plumbing.
 */
public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** Encodes empty or not, then the stack as binary NBT. */
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437(
            (buf, stack) -> {
                // Writes a present flag, then the stack as length-prefixed NBT bytes, while the
                // game's codec writes the count, the item and the component changes directly,
                // without NBT.
                buf.writeBoolean(!stack.method_7960());
                if (!stack.method_7960()) {
                    byte[] data = ((class_2487) stack.method_57358(class_5455.EMPTY)).toBytes();
                    buf.writeInt(data.length);
                    buf.writeBytes(data);
                }
            },
            buf -> {
                if (!buf.readBoolean()) return field_8037;
                int len = buf.readInt();
                return method_57359(class_5455.EMPTY, class_2487.fromBytes(buf.readBytes(len)));
            });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    // ---- item and count ----

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        // Reads the item's setting, so a max stack size set as a component on the stack has no
        // effect here, unlike the game, which reads that component.
        return method_7960() ? 64 : item.getMaxCount();
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(class_7923.field_41178.method_10221(method_7909()));
    }

    // ---- copies ----

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** Takes up to amount items off this stack into a new stack. */
    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 part = method_46651(n);
        method_7934(n);
        return part;
    }

    // ---- components ----

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) return null;
        if (components.containsKey(type)) return (T) components.get(type);
        // Only FOOD falls back to the item here, while the game's items carry many default
        // components, which get returns as well.
        if (type == class_9334.field_50075 && item != null) return (T) item.getFood();
        return null;
    }

    /** Sets a component (null removes it) and returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (value == null) return (T) components.remove(type);
        return (T) components.put(type, value);
    }

    /** Applies a function to the component (or the default) and stores the result. */
    @SuppressWarnings("unchecked")
    public <T> T method_57368(class_9331<T> type, T defaultValue, UnaryOperator<T> applier) {
        T current = method_57825(type, defaultValue);
        return method_57379(type, applier.apply(current));
    }

    /** Plumbing: removes a component set on the stack. */
    @SuppressWarnings("unchecked")
    public <T> T remove(class_9331<? extends T> type) {
        // A FOOD default comes back through get after this, unlike the game, whose remove also
        // hides the item's default.
        return (T) components.remove(type);
    }

    // ---- names ----

    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    /** Plumbing: the name, the item's tooltip lines, then Fabric's ItemTooltipCallback listeners' lines. */
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, context, lines, type);
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    // ---- comparisons ----

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (!a.method_31574(b.method_7909())) return false;
        if (a.method_7960() && b.method_7960()) return true;
        return a.components.equals(b.components);
    }

    // ---- NBT ----

    /** {id:"ns:path", count:N, components:{...}} as in the game. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_2487 comps = new class_2487();
        for (Map.Entry<class_9331<?>, Object> e : components.entrySet()) {
            class_2520 value = encodeComponent(e.getKey(), e.getValue());
            if (value != null) comps.method_10566(e.getKey().getId().toString(), value);
        }
        if (!comps.method_33133()) nbt.method_10566("components", comps);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_2520 encodeComponent(class_9331<T> type, Object value) {
        return type.toNbt((T) value);
    }

    /** Reads a stack saved by encode; empty for unknown items or an empty compound. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (nbt == null || nbt.method_33133()) return field_8037;
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.containsId(id)) return field_8037;
        int count = nbt.method_10545("count") ? nbt.method_10550("count") : 1;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), count);
        class_2487 comps = nbt.method_10562("components");
        for (String key : comps.method_10541()) {
            class_9331<?> type = class_9334.BY_ID.get(class_2960.method_12829(key));
            if (type == null) continue;
            Object value = type.fromNbt(comps.get(key));
            if (value != null) stack.components.put(type, value);
        }
        return stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
