// Stand-in for Minecraft's PlayerManager (net.minecraft.server.PlayerManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /**
     * The server is ignored here.
     */
    public class_3324(MinecraftServer server) {
    }

    public List<class_3222> method_14571() {
        return players;
    }

    // Plumbing: standin.Game adds the joining player.
    public void addPlayer(class_3222 player) {
        players.add(player);
    }

    // Plumbing: standin.Game removes the player when it stops.
    public void removePlayer(class_3222 player) {
        players.remove(player);
    }
}
