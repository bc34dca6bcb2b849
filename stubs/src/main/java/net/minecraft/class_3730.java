// Stand-in for Minecraft's SpawnReason (net.minecraft.entity.SpawnReason).
package net.minecraft;

public enum class_3730 {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, JOCKEY, EVENT, CONVERSION, REINFORCEMENT, TRIGGERED, BUCKET, field_16465, COMMAND, DISPENSER, PATROL, TRIAL_SPAWNER
}
