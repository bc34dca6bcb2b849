// Stand-in for Minecraft's EntityHitResult (net.minecraft.util.hit.EntityHitResult).
package net.minecraft;

public class class_3966 {
    private final class_1297 entity;

    /**
     * The position is dropped, unlike the game, which keeps it.
     */
    public class_3966(class_1297 entity, class_243 pos) {
        this.entity = entity;
    }

    public class_3966(class_1297 entity) {
        this(entity, entity.method_19538());
    }

    public class_1297 method_17782() {
        return entity;
    }
}
