// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting).
package net.minecraft;

/** Chat colours and styles with their § codes. Constants without table names use plain names. */
public enum class_124 {
    field_1077('2', 0x00AA00), // DARK_GREEN
    field_1079('4', 0xAA0000), // DARK_RED
    field_1064('5', 0xAA00AA), // DARK_PURPLE
    field_1065('6', 0xFFAA00), // GOLD
    field_1080('7', 0xAAAAAA), // GRAY
    field_1063('8', 0x555555), // DARK_GRAY
    field_1060('a', 0x55FF55), // GREEN
    field_1075('b', 0x55FFFF), // AQUA
    field_1061('c', 0xFF5555), // RED
    field_1054('e', 0xFFFF55), // YELLOW
    field_1068('f', 0xFFFFFF), // WHITE
    OBFUSCATED('k', -1),
    field_1067('l', -1), // BOLD
    STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1),
    ITALIC('o', -1),
    RESET('r', -1);

    private final char code;
    private final int color;

    class_124(char code, int color) {
        this.code = code;
        this.color = color;
    }

    /** Plumbing: RGB colour, or null for styles. */
    public Integer getColorValue() {
        return color < 0 ? null : color;
    }

    public boolean isColor() {
        return color >= 0;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
