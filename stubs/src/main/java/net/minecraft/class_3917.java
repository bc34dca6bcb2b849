// Stand-in for Minecraft's ScreenHandlerType (net.minecraft.screen.ScreenHandlerType).
package net.minecraft;

/** A kind of screen handler; its factory makes the client-side handler from (syncId, inventory). */
public class class_3917<T extends class_1703> {
    /** Stand-in for ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface Factory<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }

    public static final class_3917<class_1707> field_18664 = class_2378.method_10230(class_7923.field_41187,
            class_2960.method_60656("generic_9x1"),
            new class_3917<>(class_1707::createGeneric9x1, class_7701.field_40183));

    private final Factory<T> factory;

    public class_3917(Factory<T> factory, class_7699 requiredFeatures) {
        // Required features are ignored here.
        this.factory = factory;
    }

    /** Makes a client-side handler (public: standin opens screens with it). */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }
}
