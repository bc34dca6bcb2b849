// Stand-in for Minecraft's ItemTags (net.minecraft.registry.tag.ItemTags).
package net.minecraft;

/** Item tags the mod uses, with their vanilla members. */
public final class class_3489 {
    private class_3489() {
    }

    /** PARROT_POISONOUS_FOOD. */
    public static final class_6862<class_1792> field_49955 = class_6862.of("item", "parrot_poisonous_food", "cookie");
}
