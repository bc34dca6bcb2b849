// Stand-in for Minecraft's ServerCommandSource (net.minecraft.server.command.ServerCommandSource).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Who runs a command: output, world, permission level. Feedback and errors go to the
 * output and are also recorded as plain lines, which the stand-in console prints.
 */
public class class_2168 implements class_2172 {
    private final class_2165 output;
    private final class_3218 world;
    private final int level;
    private final List<String> lines = new ArrayList<>();

    // Plumbing: created by the stand-in for the player.
    public class_2168(class_2165 output, class_3218 world, int level) {
        this.output = output;
        this.world = world;
        this.level = level;
    }

    public class_3218 method_9225() {
        return world;
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // broadcastToOps is ignored here; Minecraft also tells other operators when it is true.
        class_2561 text = feedbackSupplier.get();
        lines.add(text.getString());
        output.method_43496(text);
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        lines.add(message.getString());
        output.method_43496(message);
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    // Plumbing: the feedback and error lines sent to this source so far.
    public List<String> getLines() {
        return lines;
    }
}
