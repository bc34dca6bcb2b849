// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

/** The player on the server: its server, world, permission level, and opening handled screens. */
public class class_3222 extends class_1657 implements class_2165 {
    private int permissionLevel;
    private int screenHandlerSyncId;

    /** Public: standin creates the player when it joins. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        // The server argument is ignored here; Minecraft's player keeps it.
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Plumbing (getPermissionLevel): 4 for operators. */
    public int getPermissionLevel() {
        return permissionLevel;
    }

    /** Plumbing (PlayerManager op/deop). */
    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    /**
     * Closes the open screen, creates the new handler with the factory ({@code createMenu(syncId,
     * inventory, player)}), makes it the current handler and then opens the client side on the
     * running client, if its player mirrors this one. Empty when the factory makes no handler.
     */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (currentScreenHandler != null) closeHandledScreen();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        currentScreenHandler = handler;
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.serverPlayer == this) {
            // Opens the client screen directly; Minecraft sends a packet to the client instead.
            class_3929.open(handler.getType(), client, screenHandlerSyncId, factory.method_5476());
        }
        return OptionalInt.of(screenHandlerSyncId);
    }

    /** A system message (chat, not overlay); recorded like sendMessage. */
    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (currentScreenHandler != null && !currentScreenHandler.method_7597(this)) closeHandledScreen();
    }
}
