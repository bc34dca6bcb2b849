// Stand-in for Fabric API's BlockEntityRendererRegistry (net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

/** Renderer factories by block entity type; the client's renderer dispatcher reads them. */
public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586> void register(class_2591<? extends E> blockEntityType,
                                                       class_5614<? super E> factory) {
        FACTORIES.put(blockEntityType, factory);
    }

    // Plumbing: the registered factory for a type, or null.
    @SuppressWarnings("unchecked")
    public static <E extends class_2586> class_5614<E> get(class_2591<E> blockEntityType) {
        return (class_5614<E>) FACTORIES.get(blockEntityType);
    }
}
