// Stand-in for Minecraft's HandledScreens (net.minecraft.client.gui.screen.ingame.HandledScreens).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Maps screen handler types to the factories of their client screens. */
public class class_3929 {
    /** Stand-in for HandledScreens.Provider: makes the screen of a client handler. */
    @FunctionalInterface
    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }

    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * Opens the client side of a handled screen (the server player calls it after it made its
     * handler; public: tests call it): creates the client handler from the type's factory with the client player's
     * inventory, makes it the client player's open handler, creates the screen with the registered
     * provider (a plain container screen for vanilla types without one) and sets it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_437 open(class_3917<?> type, class_310 client, int syncId, class_2561 title) {
        class_746 player = client.field_1724;
        class_1661 inventory = player.method_31548();
        class_1703 handler = type.create(syncId, inventory);
        class_3930 provider = PROVIDERS.get(type);
        // Without a provider this stub opens a plain container screen, where Minecraft logs a
        // warning and opens nothing.
        class_437 screen = provider != null
                ? provider.create(handler, inventory, title)
                : new ContainerScreen(handler, inventory, title);
        player.setClientHandler(handler);
        client.method_1507(screen);
        return screen;
    }

    /** The plain chest-like screen of vanilla container types. */
    static final class ContainerScreen extends class_465<class_1703> {
        ContainerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
            super(handler, inventory, title);
            if (handler instanceof class_1707 generic) {
                field_2779 = 114 + generic.getRows() * 18;
                field_25270 = field_2779 - 94;
            }
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            method_2380(context, mouseX, mouseY);
        }

        @Override
        protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        }
    }
}
