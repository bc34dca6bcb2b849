// Stand-in for Minecraft's ItemActionResult (net.minecraft.util.ItemActionResult).
package net.minecraft;

/** The result of using an item on a block. Names without table entries are plumbing. */
public enum class_9062 {
    field_47728, // SUCCESS
    CONSUME,
    CONSUME_PARTIAL,
    field_47731, // PASS_TO_DEFAULT_BLOCK_INTERACTION
    SKIP_DEFAULT_BLOCK_INTERACTION,
    FAIL;

    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? field_47728 : CONSUME;
    }

    /** Plumbing: the matching ActionResult. */
    public class_1269 toActionResult() {
        return switch (this) {
            case field_47728 -> class_1269.field_5812;
            case CONSUME -> class_1269.field_21466;
            case CONSUME_PARTIAL -> class_1269.CONSUME_PARTIAL;
            case field_47731, SKIP_DEFAULT_BLOCK_INTERACTION -> class_1269.field_5811;
            case FAIL -> class_1269.FAIL;
        };
    }

    public boolean isAccepted() {
        return toActionResult().isAccepted();
    }
}
