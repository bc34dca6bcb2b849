// Stand-in for Fabric API's FabricDefaultAttributeRegistry (net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/** Default attributes of living entity types; LivingEntity reads them when created. */
public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {
    }

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        register(type, builder.build());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        class_1309.registerDefaultAttributes(type, container);
    }
}
