// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/** A text whose style and siblings can be changed. */
public class class_5250 implements class_2561 {
    private final String literal; // null for translatable
    private final String key; // null for literal
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    static class_5250 literal(String text) {
        return new class_5250(text, null);
    }

    static class_5250 translatable(String key) {
        return new class_5250(null, key);
    }

    static class_5250 copyContent(class_2561 text) {
        return text.getTranslationKey() != null ? translatable(text.getTranslationKey()) : literal(text.getContentString());
    }

    @Override
    public String getContentString() {
        return key == null ? literal : standin.Lang.translate(key);
    }

    @Override
    public String getTranslationKey() {
        return key;
    }

    @Override
    public class_2583 getStyle() {
        return style;
    }

    @Override
    public List<class_2561> getSiblings() {
        return siblings;
    }

    /** Plumbing. */
    public class_5250 setStyle(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.withFormatting(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, style, siblings);
    }

    /**
     * Gives the plain string here, unlike the game's MutableText, whose toString is a debug form
     * listing content, siblings and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
