// Stand-in for Minecraft's PlayerAbilities (net.minecraft.entity.player.PlayerAbilities).
package net.minecraft;

/** What a player may do; set from the game mode. */
public class class_1656 {
    /** Plumbing (invulnerable). */
    public boolean invulnerable;
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;

    /** Plumbing. */
    public class_1656() {
    }
}
