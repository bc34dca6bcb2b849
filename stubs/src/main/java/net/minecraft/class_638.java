// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's view of the server world: the same block states and entities (shared), but its own
 * block entity copies, made on first lookup from the server one's initial chunk data and refreshed
 * when the server world calls updateListeners for the position.
 */
public class class_638 extends class_1937 {
    private final class_3218 server;
    // client copy -> the server block entity it was made from
    private final Map<class_2586, class_2586> sources = new HashMap<>();

    public class_638(class_3218 server) {
        super(true, server.blockStates, server.entities);
        this.server = server;
        server.clientWorld = this;
    }

    public class_3218 getServerWorld() {
        return server;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 source = server.method_8321(pos);
        class_2586 copy = blockEntities.get(pos.method_10063());
        if (copy != null && sources.get(copy) != source) {
            removeBlockEntity(pos);
            copy = null;
        }
        if (source == null) {
            return null;
        }
        if (copy == null) {
            copy = source.getType().instantiate(source.method_11016(), source.method_11010());
            copy.method_11014(source.method_16887(method_30349()), method_30349());
            addBlockEntity(copy);
            sources.put(copy, source);
        }
        copy.setCachedState(source.method_11010());
        return copy;
    }

    @Override
    public void removeBlockEntity(class_2338 pos) {
        class_2586 old = blockEntities.get(pos.method_10063());
        if (old != null) {
            sources.remove(old);
        }
        super.removeBlockEntity(pos);
    }

    /** Re-reads the server block entity's data into the copy, as a block entity update packet would. */
    void refreshBlockEntity(class_2338 pos) {
        class_2586 copy = blockEntities.get(pos.method_10063());
        class_2586 source = server.method_8321(pos);
        if (copy == null || source == null || sources.get(copy) != source) {
            return;
        }
        if (source.method_38235() != null) {
            copy.method_11014(source.method_16887(method_30349()), method_30349());
        }
    }

    /** The client does not add entities; they come from the server world. */
    @Override
    public boolean method_8649(class_1297 entity) {
        return false;
    }

    @Override
    public long method_8510() {
        return server.method_8510();
    }

    @Override
    public class_1863 method_8433() {
        return server.method_8433();
    }

    /** Client pass: runs the client-side block entity tickers (entities are ticked by the server). */
    @Override
    public void tick() {
        for (class_2338 pos : server.getBlockEntityPositions()) {
            class_2586 copy = method_8321(pos);
            if (copy != null) {
                tickBlockEntity(copy);
            }
        }
    }
}
