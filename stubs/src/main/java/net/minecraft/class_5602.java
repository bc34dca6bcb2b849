// Stand-in for Minecraft's EntityModelLayers (net.minecraft.client.render.entity.model.EntityModelLayers).
package net.minecraft;

/** The vanilla model layers the mod uses. */
public class class_5602 {
    /** PLAYER */
    public static final class_5601 field_27577 = main("player");
    /** PARROT */
    public static final class_5601 field_27619 = main("parrot");
    /** BOOK */
    public static final class_5601 field_27685 = main("book");
    static final class_5601 IRON_GOLEM = main("iron_golem");
    static final class_5601 PHANTOM = main("phantom");

    private static class_5601 main(String id) {
        return new class_5601(class_2960.method_60656(id), "main");
    }
}
