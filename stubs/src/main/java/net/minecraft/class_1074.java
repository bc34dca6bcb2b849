// Stand-in for Minecraft's I18n (net.minecraft.client.resource.language.I18n).
package net.minecraft;

/** Client-side translation of language keys (en_us). */
public class class_1074 {
    private class_1074() {
    }

    public static String method_4662(String key, Object... args) {
        return standin.Lang.translate(key, args);
    }
}
