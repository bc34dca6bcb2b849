// Stand-in for Minecraft's BlockEntityRendererFactory (net.minecraft.client.render.block.entity.BlockEntityRendererFactory).
package net.minecraft;

/** Makes the renderer of a block entity type. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** What block entity renderers are made with. */
    class class_5615 {
        private final class_310 client;

        /** Public: standin makes renderers with it. */
        public class_5615(class_310 client) {
            this.client = client;
        }

        public class_630 method_32140(class_5601 layer) {
            return client.entityModelLoader.method_32072(layer);
        }
    }
}
