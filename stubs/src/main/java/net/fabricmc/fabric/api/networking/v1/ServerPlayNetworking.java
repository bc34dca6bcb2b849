// Stand-in for Fabric API's ServerPlayNetworking (net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * Server side of payload networking. Sending encodes the payload with its registered S2C codec and
 * decodes it again (one process), then queues the client's receiver as a client task.
 */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                        PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        // The player is ignored and the copy goes to this process's client, while Fabric API sends
        // it only to that player's connection.
        class_8710 copy = copy(PayloadTypeRegistry.playS2C(), payload);
        ClientPlayNetworking.deliver(copy);
    }

    /** Encodes the payload with the registry's codec into a fresh buffer and decodes it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> T copy(PayloadTypeRegistry<class_9129> registry, T payload) {
        class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        class_9139<? super class_9129, T> codec = registry.getCodec(id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        T decoded = codec.decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + id.id() + " left " + buf.readableBytes() + " bytes unread");
        }
        return decoded;
    }

    // Plumbing: called by ClientPlayNetworking.send; queues the server receiver on the server.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void deliver(MinecraftServer server, class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) {
            return;
        }
        Context context = new Context(server, player);
        server.execute(() -> handler.receive(payload, context));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
