// Stand-in for Minecraft's DrawContext (net.minecraft.client.gui.DrawContext).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing: records the texts it is asked to draw (tooltips line by line), the textures
 * with their places and the item stacks, so that a run can read what a screen shows. Matrices
 * are kept for the callers.
 */
public class class_332 {
    /** Every text drawn, as plain strings, in order (public: read by standin and tests). */
    public final List<String> drawnTexts = new ArrayList<>();
    /** Every item stack drawn, in order (public: read by standin and tests). */
    public final List<class_1799> drawnItems = new ArrayList<>();
    /** Every texture drawn with its top-left corner and width, in order (public: read by tests). */
    public final List<Blit> drawnTextures = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private int scissorDepth;

    public class_332() {
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /**
     * Draws and records nothing here, unlike Minecraft, which fills the rectangle with the color.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /**
     * Records nothing; Minecraft fills the rectangle with a gradient.
     */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawnTextures.add(new Blit(texture, x, y, width));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawnTextures.add(new Blit(texture, x, y, width));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        drawnTextures.add(new Blit(texture, x, y, width));
    }

    public void method_52708(class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        drawnTextures.add(new Blit(sprite, x, y, width));
    }

    /** A texture drawn at (x, y), width pixels wide. */
    public record Blit(class_2960 texture, int x, int y, int width) {
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // Only counts depth; nothing is clipped, so texts outside the area are still recorded.
        scissorDepth++;
    }

    public void method_44380() {
        if (scissorDepth == 0) {
            throw new IllegalStateException("Scissor stack underflow");
        }
        scissorDepth--;
    }

    private int text(class_327 renderer, String s, int x) {
        drawnTexts.add(s);
        return x + renderer.getWidth(s);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        return text == null ? 0 : text(renderer, text, x);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return text(renderer, class_327.plain(text), x);
    }

    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return text(renderer, class_327.plain(text), x);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_51439(renderer, text, x, y, color, true);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        drawnTexts.add(class_327.plain(text));
    }

    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        for (class_2561 line : lines) {
            drawnTexts.add(class_327.plain(line));
        }
    }

    public void method_51447(class_327 renderer, List<? extends class_5481> lines, int x, int y) {
        for (class_5481 line : lines) {
            drawnTexts.add(class_327.plain(line));
        }
    }

    /** Draws an item (records it). */
    public void method_51445(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            drawnItems.add(stack);
        }
    }

    /** Count and damage bar overlay of a slot; nothing is recorded. */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
    }
}
