// Stand-in for Brigadier's CommandSyntaxException (com.mojang.brigadier.exceptions.CommandSyntaxException).
package com.mojang.brigadier.exceptions;

/** A parse or command error: a message and, when known, the input and the cursor where it happened. */
public class CommandSyntaxException extends Exception {
    public static final int CONTEXT_AMOUNT = 10;
    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, String input, int cursor) {
        // Stack traces are never recorded here; Brigadier records them unless its stack-trace flag
        // is off.
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? rawMessage : rawMessage + " at position " + cursor + ": " + context;
    }

    /** The input up to the cursor (last 10 characters) followed by "<--[HERE]", or null. */
    public String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int c = Math.min(input.length(), cursor);
        StringBuilder sb = new StringBuilder();
        if (c > CONTEXT_AMOUNT) {
            sb.append("...");
        }
        sb.append(input, Math.max(0, c - CONTEXT_AMOUNT), c);
        sb.append("<--[HERE]");
        return sb.toString();
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }
}
