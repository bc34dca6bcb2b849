// Stand-in for Fabric API's ClientPlayNetworking (net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Client side of payload networking. Sending encodes the payload with its registered C2S codec
 * and decodes it again, then queues the server's receiver as a server task (with the server
 * player of this client).
 */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                        PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_8710 payload) {
        class_8710 copy = ServerPlayNetworking.copy(PayloadTypeRegistry.playC2S(), payload);
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_746 player = client.field_1724;
        ServerPlayNetworking.deliver(player.serverPlayer.method_51469().method_8503(), player.serverPlayer, copy);
    }

    // Plumbing: called by ServerPlayNetworking.send; queues the client receiver on the client.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void deliver(T payload) {
        class_310 client = class_310.method_1551();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (client == null || handler == null) {
            return;
        }
        Context context = new Context(client);
        client.execute(() -> handler.receive(payload, context));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
