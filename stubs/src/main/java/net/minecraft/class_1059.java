// Stand-in for Minecraft's SpriteAtlasTexture (net.minecraft.client.texture.SpriteAtlasTexture).
package net.minecraft;

/** A texture atlas; only the block atlas id is used. */
public class class_1059 {
    public static final class_2960 field_5275 = class_2960.method_60656("textures/atlas/blocks.png");
}
