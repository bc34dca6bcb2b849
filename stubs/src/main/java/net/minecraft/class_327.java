// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font.TextRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Measures text as 6 pixels a character and 9 pixels a line; draws nothing itself. */
public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public class_327() {
    }

    /** Plain string of a text (public: DrawContext and standin use it). */
    public static String plain(class_5348 text) {
        return text == null ? "" : text.getString();
    }

    /** Plain string of an ordered text. */
    public static String plain(class_5481 text) {
        return text == null ? "" : text.asString();
    }

    /**
     * Every character counts 6 pixels here; Minecraft measures each glyph by its font width.
     */
    public int getWidth(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return getWidth(plain(text));
    }

    /** Splits the text into lines at most maxWidth pixels wide, breaking at spaces where it can. */
    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String s : wrap(plain(text), maxWidth)) {
            lines.add(class_5481.of(s));
        }
        return lines;
    }

    static List<String> wrap(String text, int maxWidth) {
        int maxChars = Math.max(1, maxWidth / CHAR_WIDTH);
        List<String> out = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                int needed = line.length() == 0 ? word.length() : line.length() + 1 + word.length();
                if (needed <= maxChars) {
                    if (line.length() > 0) {
                        line.append(' ');
                    }
                    line.append(word);
                    continue;
                }
                if (line.length() > 0) {
                    out.add(line.toString());
                    line.setLength(0);
                }
                while (word.length() > maxChars) {
                    out.add(word.substring(0, maxChars));
                    word = word.substring(maxChars);
                }
                line.append(word);
            }
            out.add(line.toString());
        }
        return out;
    }
}
