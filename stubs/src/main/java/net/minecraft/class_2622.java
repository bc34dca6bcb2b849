// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket).
package net.minecraft;

/**
 * Names a block entity whose data the client should refresh. The stand-in client world refreshes
 * its copies itself (on updateListeners), so this packet only records what it is about.
 */
public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2586 blockEntity;

    private class_2622(class_2586 blockEntity) {
        this.pos = blockEntity.method_11016();
        this.type = blockEntity.getType();
        this.blockEntity = blockEntity;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity);
    }
}
