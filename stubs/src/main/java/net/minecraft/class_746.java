// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity).
package net.minecraft;

/**
 * The client's player: a separate object in the client world whose inventory IS the server
 * player's inventory and whose position, rotation, sneaking and shoulder data mirror the server
 * player (copied on each client pass).
 */
public class class_746 extends class_742 {
    /** The server player this one mirrors (public: standin reads it). */
    public final class_3222 serverPlayer;

    /** Public: standin creates the client player when the player joins. */
    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5477().getString());
        this.serverPlayer = serverPlayer;
        // Same inventory object as the server player; Minecraft's client player has its own,
        // updated by packets.
        this.inventory = serverPlayer.method_31548();
        syncFromServer();
    }

    /**
     * Copies position, rotation and sneaking from the server player, and the open server
     * handler's contents into the client handler (public: the client pass calls it).
     */
    public void syncFromServer() {
        method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                serverPlayer.method_36454(), serverPlayer.method_36455());
        setSneaking(serverPlayer.method_5715());
        if (currentScreenHandler != null) {
            class_1703 server = serverHandler(currentScreenHandler.syncId);
            if (server != null) {
                currentScreenHandler.copyStateFrom(server);
            }
        }
    }

    /** Makes handler the client player's open handler (when its screen opens). */
    void setClientHandler(class_1703 handler) {
        this.currentScreenHandler = handler;
    }

    /** The server player's open handler if it has this syncId, else null. */
    class_1703 serverHandler(int syncId) {
        class_1703 handler = serverPlayer.currentScreenHandler;
        return handler != null && handler.syncId == syncId ? handler : null;
    }

    /** Closes the server side of the screen with this syncId (as the close packet does). */
    void closeServerHandler(int syncId) {
        if (serverHandler(syncId) != null) {
            serverPlayer.closeHandledScreen();
        }
    }

    @Override
    public class_2487 method_7356() {
        return serverPlayer.method_7356();
    }

    @Override
    public class_2487 method_7308() {
        return serverPlayer.method_7308();
    }
}
