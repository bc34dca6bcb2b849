// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher).
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Holds the command tree; parses a line word by word (literals before arguments, nodes whose
 * requirement the source fails are invisible), then runs the command of the node reached.
 */
public class CommandDispatcher<S> {
    public static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error";
    public static final String UNKNOWN_ARGUMENT = "Incorrect argument for command";

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses and runs a line (without the leading slash); parse and command errors are thrown. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parseNodes(root, new StringReader(input), source, new LinkedHashMap<>());
        if (parse.error != null) {
            throw parse.error;
        }
        if (parse.node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN_COMMAND, input, parse.cursor);
        }
        return parse.node.getCommand().run(new CommandContext<>(source, parse.arguments));
    }

    /** Suggestions for the last (partial) word of a line. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        String partial = input.substring(start);
        CommandNode<S> node = root;
        Map<String, Object> arguments = new LinkedHashMap<>();
        if (start > 0) {
            Parse<S> parse = parseNodes(root, new StringReader(input.substring(0, start - 1)), source, arguments);
            if (parse.error != null) {
                return Suggestions.empty();
            }
            node = parse.node;
            arguments = parse.arguments;
        }
        List<Suggestion> result = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode<S> literal) {
                if (literal.getLiteral().toLowerCase().startsWith(partial.toLowerCase())) {
                    result.add(new Suggestion(literal.getLiteral()));
                }
            } else if (child instanceof ArgumentCommandNode<S, ?> argument && argument.getCustomSuggestions() != null) {
                try {
                    Suggestions s = argument.getCustomSuggestions()
                            .getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder(input, start))
                            .join();
                    result.addAll(s.getList());
                } catch (CommandSyntaxException e) {
                    // no suggestions from this argument
                }
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(result));
    }

    private static final class Parse<S> {
        final CommandNode<S> node;
        final Map<String, Object> arguments;
        final int cursor;
        final CommandSyntaxException error;

        Parse(CommandNode<S> node, Map<String, Object> arguments, int cursor, CommandSyntaxException error) {
            this.node = node;
            this.arguments = arguments;
            this.cursor = cursor;
            this.error = error;
        }
    }

    /**
     * Unlike Brigadier, a child's redirect or fork is never followed here; parsing always
     * continues into the matched node's own children.
     */
    private Parse<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        String input = reader.getString();
        List<CommandSyntaxException> errors = new ArrayList<>();
        Parse<S> best = null;
        List<CommandNode<S>> children = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode) {
                children.add(child);
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode)) {
                children.add(child);
            }
        }
        for (CommandNode<S> child : children) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> args = new LinkedHashMap<>(arguments);
            boolean literal = child instanceof LiteralCommandNode;
            try {
                if (child instanceof LiteralCommandNode<S> lit) {
                    if (!reader.readUnquotedString().equals(lit.getLiteral())) {
                        continue;
                    }
                } else if (child instanceof ArgumentCommandNode<S, ?> arg) {
                    Object value = arg.getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException(
                                "Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                    }
                    args.put(arg.getName(), value);
                }
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            Parse<S> parse;
            if (!reader.canRead()) {
                parse = new Parse<>(child, args, reader.getCursor(), null);
            } else {
                reader.skip();
                parse = parseNodes(child, reader, source, args);
            }
            if (literal) {
                return parse;
            }
            if (best == null || (best.error != null && (parse.error == null || parse.cursor > best.cursor))) {
                best = parse;
            }
        }
        if (best != null) {
            return best;
        }
        CommandSyntaxException error = errors.size() == 1 ? errors.get(0)
                : new CommandSyntaxException(start == 0 ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT, input, start);
        return new Parse<>(node, arguments, start, error);
    }
}
