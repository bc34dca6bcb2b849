// Stand-in for Minecraft's ModelTransformationMode (net.minecraft.client.render.model.json.ModelTransformationMode).
package net.minecraft;

/** Where an item model is shown; only the modes the mod uses. */
public enum class_811 {
    /** GROUND */
    field_4318,
    /** FIXED */
    field_4319
}
