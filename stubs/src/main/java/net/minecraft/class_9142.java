// Stand-in for Minecraft's ValueFirstEncoder (net.minecraft.network.codec.ValueFirstEncoder).
package net.minecraft;

/** Writes a value into a buffer; the mod's lambdas take (buf, value). */
@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
