// Stand-in for Minecraft's SpawnGroup (net.minecraft.entity.SpawnGroup).
package net.minecraft;

/**
 * Only three of Minecraft's spawn groups exist in this stub.
 */
public enum class_1311 {
    field_6302, field_6294, MISC
}
