// Stand-in for Fabric API's ServerPlayConnectionEvents (net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_5629;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    /** Fired on the server when a player has joined and can receive payloads. */
    public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class,
            listeners -> (handler, sender, server) -> {
                for (Join listener : listeners) {
                    listener.onPlayReady(handler, sender, server);
                }
            });

    private ServerPlayConnectionEvents() {
    }

    /** {@code handler} is the player's connection; {@code method_32311()} gives the player. */
    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_5629 handler, PacketSender sender, MinecraftServer server);
    }
}
