// Stand-in for Minecraft's ParticleEffect (net.minecraft.particle.ParticleEffect).
package net.minecraft;

/** A particle to show; the stand-in shows nothing. */
public interface class_2394 {
}
