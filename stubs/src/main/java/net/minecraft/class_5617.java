// Stand-in for Minecraft's EntityRendererFactory (net.minecraft.client.render.entity.EntityRendererFactory).
package net.minecraft;

/** Makes the renderer of an entity type. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** What entity renderers are made with. */
    class class_5618 {
        private final class_310 client;

        /** Public: standin makes renderers with it. */
        public class_5618(class_310 client) {
            this.client = client;
        }

        public class_630 method_32167(class_5601 layer) {
            return client.entityModelLoader.method_32072(layer);
        }

        public class_5599 method_32170() {
            return client.entityModelLoader;
        }

        public class_759 method_43338() {
            return client.heldItemRenderer;
        }
    }
}
