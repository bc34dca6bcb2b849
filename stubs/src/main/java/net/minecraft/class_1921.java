// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer).
package net.minecraft;

/** A render layer: its kind and the texture it draws with (null for untextured layers). */
public class class_1921 {
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);

    private final String name;
    private final class_2960 texture;

    class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public class_2960 getTexture() {
        return texture;
    }

    /**
     * These factories build a new layer on every call, unlike Minecraft, which caches one layer
     * per texture.
     */
    public static class_1921 method_23572(class_2960 texture) {
        return new class_1921("entity_solid", texture);
    }

    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_cutout", texture);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
