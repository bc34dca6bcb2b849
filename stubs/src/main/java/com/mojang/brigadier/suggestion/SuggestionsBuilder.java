// Stand-in for Brigadier's SuggestionsBuilder (com.mojang.brigadier.suggestion.SuggestionsBuilder).
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    /** The input typed after the start of the argument being suggested. */
    public String getRemaining() {
        return input.substring(start);
    }

    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(getRemaining())) {
            result.add(new Suggestion(text));
        }
        return this;
    }

    public Suggestions build() {
        // The suggestions keep the order they were added in, duplicates included. Brigadier's
        // build instead drops duplicates and sorts them case-insensitively.
        return new Suggestions(result);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
