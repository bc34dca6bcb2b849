// Stand-in for Minecraft's Text (net.minecraft.text.Text).
package net.minecraft;

import java.util.List;

/** A chat text: literal or translatable content, a style, and appended siblings. */
public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) {
        return class_5250.literal(text);
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key);
    }

    /** Plumbing: an empty literal. */
    static class_5250 empty() {
        return class_5250.literal("");
    }

    /** Plumbing: this text's own content, without siblings ("" when none). */
    String getContentString();

    /** Plumbing. */
    class_2583 getStyle();

    /** Plumbing. */
    List<class_2561> getSiblings();

    /** Plumbing: the translation key, or null for literal texts. */
    String getTranslationKey();

    /** The plain string: content then siblings, § codes kept as typed. */
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContentString());
        for (class_2561 s : getSiblings()) sb.append(s.getString());
        return sb.toString();
    }

    default class_5250 method_27661() {
        class_5250 copy = class_5250.copyContent(this);
        copy.setStyle(getStyle());
        for (class_2561 s : getSiblings()) copy.method_10852(s);
        return copy;
    }
}
