// Stand-in for Brigadier's Suggestion (com.mojang.brigadier.suggestion.Suggestion).
package com.mojang.brigadier.suggestion;

/** A text offered to replace the word being typed. */
public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
