// Stand-in for Fabric API's ClientPlayConnectionEvents (net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents).
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2602;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    /** Fired on the client when it leaves the server. */
    public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class,
            listeners -> (handler, client) -> {
                for (Disconnect listener : listeners) {
                    listener.onPlayDisconnect(handler, client);
                }
            });

    private ClientPlayConnectionEvents() {
    }

    @FunctionalInterface
    public interface Disconnect {
        void onPlayDisconnect(class_2602 handler, class_310 client);
    }
}
