// Stand-in for Minecraft's Style (net.minecraft.text.Style).
package net.minecraft;

import java.util.Objects;

/** Immutable text style: colour and the bold/italic/underline/strikethrough/obfuscated flags. */
public class class_2583 {
    /** Plumbing: the empty style. */
    public static final class_2583 EMPTY = new class_2583(null, false, false, false, false, false);

    /**
     * This stub keeps only a colour and five flags, while the game's Style also carries click and
     * hover events, insertion text and a font.
     */
    private final Integer color;
    private final boolean bold;
    private final boolean italic;
    private final boolean underlined;
    private final boolean strikethrough;
    private final boolean obfuscated;

    private class_2583(Integer color, boolean bold, boolean italic, boolean underlined, boolean strikethrough, boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb & 0xFFFFFF, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** Plumbing: applies a colour or style flag; RESET gives the empty style. */
    public class_2583 withFormatting(class_124 f) {
        if (f == class_124.RESET) return EMPTY;
        if (f.isColor()) return new class_2583(f.getColorValue(), bold, italic, underlined, strikethrough, obfuscated);
        return switch (f) {
            case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, obfuscated);
            case ITALIC -> new class_2583(color, bold, true, underlined, strikethrough, obfuscated);
            case UNDERLINE -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            default -> this;
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && bold == s.bold && italic == s.italic
                && underlined == s.underlined && strikethrough == s.strikethrough && obfuscated == s.obfuscated;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? "null" : String.format("#%06X", color)) + ", bold=" + bold
                + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough
                + ", obfuscated=" + obfuscated + "}";
    }
}
