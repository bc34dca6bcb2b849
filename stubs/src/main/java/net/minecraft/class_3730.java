// Stand-in for Minecraft's SpawnReason (net.minecraft.entity.SpawnReason).
package net.minecraft;

public enum class_3730 {
    field_16465
}
