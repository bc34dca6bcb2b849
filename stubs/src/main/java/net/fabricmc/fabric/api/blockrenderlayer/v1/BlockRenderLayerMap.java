// Stand-in for Fabric API's BlockRenderLayerMap (net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap).
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.class_2248;
import net.minecraft.class_1921;

/** The render layer of blocks; chunk rendering is left out, so nothing keeps it. */
public class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    /**
     * Does nothing, unlike Fabric API, which records the layer for the block.
     */
    public void putBlock(class_2248 block, class_1921 layer) {
    }
}
