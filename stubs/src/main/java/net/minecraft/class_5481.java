// Stand-in for Minecraft's OrderedText (net.minecraft.text.OrderedText).
package net.minecraft;

/** A text prepared for drawing; here just its plain string. */
public interface class_5481 {
    /** Plumbing: the plain string. */
    String asString();

    /** Plumbing: an ordered text of a plain string. */
    static class_5481 of(String s) {
        return () -> s;
    }
}
