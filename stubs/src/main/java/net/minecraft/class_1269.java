// Stand-in for Minecraft's ActionResult (net.minecraft.util.ActionResult).
package net.minecraft;

/** The result of an interaction. FAIL and CONSUME_PARTIAL have no table name (plumbing names). */
public enum class_1269 {
    field_5812, // SUCCESS
    field_21466, // CONSUME
    CONSUME_PARTIAL,
    field_5811, // PASS
    FAIL;

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }

    /** Plumbing: true for SUCCESS and the CONSUME results (the interaction is handled). */
    public boolean isAccepted() {
        return this == field_5812 || this == field_21466 || this == CONSUME_PARTIAL;
    }
}
