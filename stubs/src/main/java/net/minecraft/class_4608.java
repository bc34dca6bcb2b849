// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture).
package net.minecraft;

/** The overlay (hurt flash) texture; only the packed default coordinates are used. */
public class class_4608 implements AutoCloseable {
    /** u = 0, v = 10 packed as u | v << 16. */
    public static final int field_21444 = 10 << 16;

    /**
     * Frees nothing here; the game's close releases the overlay texture.
     */
    @Override
    public void close() {
    }
}
