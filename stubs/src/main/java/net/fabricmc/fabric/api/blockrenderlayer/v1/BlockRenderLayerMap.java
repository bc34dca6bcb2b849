// Stand-in for Fabric API's BlockRenderLayerMap (net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap).
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_1921;

/** Remembers the render layer of blocks (rendering itself does nothing). */
public class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blocks = new HashMap<>();

    public void putBlock(class_2248 block, class_1921 layer) {
        blocks.put(block, layer);
    }
}
