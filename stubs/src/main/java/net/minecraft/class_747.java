// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (net.minecraft.screen.SimpleNamedScreenHandlerFactory).
package net.minecraft;

public final class class_747 implements class_3908 {
    /** Stand-in for ScreenHandlerFactory: makes the server handler. */
    @FunctionalInterface
    public interface Factory {
        class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
    }

    private final Factory baseFactory;
    private final class_2561 name;

    public class_747(Factory baseFactory, class_2561 name) {
        this.baseFactory = baseFactory;
        this.name = name;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return baseFactory.createMenu(syncId, playerInventory, player);
    }

    @Override
    public class_2561 method_5476() {
        return name;
    }
}
