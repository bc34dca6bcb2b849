// Stand-in for Minecraft's EntityModelLoader (net.minecraft.client.render.entity.model.EntityModelLoader).
package net.minecraft;

/** Bakes model layers into model parts; every call gives a fresh root part. */
public class class_5599 {
    public class_5599() {
    }

    /**
     * Any layer gives an empty part here; Minecraft throws for an unknown layer.
     */
    public class_630 method_32072(class_5601 layer) {
        return new class_630();
    }
}
