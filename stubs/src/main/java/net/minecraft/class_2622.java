// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket).
package net.minecraft;

/**
 * Names a block entity whose data the client should refresh. The stand-in client world refreshes
 * its copies itself (on updateListeners), so this packet carries nothing.
 */
public class class_2622 implements class_2596<class_2602> {
    private class_2622() {
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }
}
