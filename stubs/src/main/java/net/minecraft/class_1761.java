// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** A creative inventory tab: a name, an icon and its entries in order. Members without intermediary names are plumbing. */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private class_1799 icon;
    private List<class_1799> displayStacks;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    /** The icon, made on first use. */
    public class_1799 getIcon() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    /** The entries, collected on first use (in the order they were added). */
    public List<class_1799> getDisplayStacks() {
        if (displayStacks == null) {
            displayStacks = new ArrayList<>();
            // Collected once and never refreshed, and duplicates are kept; Minecraft rebuilds
            // entries on update and throws on a duplicate stack.
            entryCollector.accept(new DisplayContext(), displayStacks::add);
        }
        return Collections.unmodifiableList(displayStacks);
    }

    /** Plumbing: Minecraft's ItemGroup.DisplayContext (not in the table). */
    public record DisplayContext() {
    }

    /** Builder (Fabric API's FabricItemGroup.builder() makes one with the public constructor). */
    public static class class_7913 {
        private class_2561 displayName = class_2561.empty();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_7913() {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    /** Where entries are added. */
    @FunctionalInterface
    public interface class_7704 {
        /** Plumbing: adds a stack. */
        void add(class_1799 stack);

        default void method_45421(class_1935 item) {
            add(new class_1799(item));
        }
    }

    /** Adds a tab's entries. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(DisplayContext displayContext, class_7704 entries);
    }
}
