// Stand-in for Fabric API's EntityRendererRegistry (net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/** Renderer factories by entity type; the client's renderer dispatcher reads them. */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    // Plumbing: the registered factory for a type, or null.
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_5617<E> get(class_1299<E> entityType) {
        return (class_5617<E>) FACTORIES.get(entityType);
    }
}
