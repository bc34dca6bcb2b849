// Stand-in for Minecraft's SpriteIdentifier (net.minecraft.client.util.SpriteIdentifier).
package net.minecraft;

import java.util.function.Function;

/** A sprite in an atlas: atlas id and texture id. */
public class class_4730 {
    private final class_2960 atlas;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.atlas = atlas;
    }

    public class_4588 method_24145(class_4597 provider, Function<class_2960, class_1921> layerFactory) {
        // Gives the layer's buffer unwrapped; the game wraps it so UVs map onto the sprite. The
        // texture id is never kept.
        return provider.getBuffer(layerFactory.apply(atlas));
    }
}
