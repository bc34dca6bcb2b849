// Stand-in for Minecraft's CommandManager (net.minecraft.server.command.CommandManager).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The server's command dispatcher and the helpers that build command trees. */
public class class_2170 {
    private static final Logger LOGGER = LoggerFactory.getLogger("CommandManager");
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    /**
     * Runs a command line (a leading slash is dropped). Parse errors and command errors are sent
     * to the source as errors, with the position line ("...all 0<--[HERE]") after parse errors.
     */
    public int execute(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getRawMessage()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                source.method_9213(class_2561.method_43470(position(e.getInput(), e.getCursor())));
            }
            return 0;
        } catch (RuntimeException e) {
            LOGGER.error("Command exception: /{}", line, e);
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
            return 0;
        }
    }

    /** The error position line: the 10 characters before the cursor, the rest, then "<--[HERE]". */
    private static String position(String input, int cursor) {
        int c = Math.min(input.length(), cursor);
        // Plain text here; Minecraft grays it, marks the rest red and underlined, and lets a click
        // suggest the command.
        return (c > CommandSyntaxException.CONTEXT_AMOUNT ? "..." : "") + input.substring(Math.max(0, c - CommandSyntaxException.CONTEXT_AMOUNT), c) + input.substring(c) + "<--[HERE]";
    }

    /** Where the server runs (Fabric's command callback gets it). */
    public enum RegistrationEnvironment {
        INTEGRATED
    }
}
