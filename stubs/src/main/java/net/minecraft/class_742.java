// Stand-in for Minecraft's AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity).
package net.minecraft;

/** A player as the client sees it. */
public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, String name) {
        super(world, name);
    }
}
