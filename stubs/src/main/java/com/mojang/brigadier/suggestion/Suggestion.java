// Stand-in for Brigadier's Suggestion (com.mojang.brigadier.suggestion.Suggestion).
package com.mojang.brigadier.suggestion;

/** A text offered to replace the input from a start index. */
public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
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
