// Stand-in for Fabric API's FabricItemGroup (net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup).
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /** A builder for an item group that the caller registers itself. */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}
