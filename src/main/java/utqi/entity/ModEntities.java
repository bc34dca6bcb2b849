/*
 * Registers four entity types under the utqi namespace when the class loads, each with its hitbox
 * size and a tracking range of 8. initialize pairs each type with its default attributes. Calling
 * initialize also forces that class loading, so it must run before any of these entities can
 * spawn. Both golems share the attribute set built by BaseModGolemEntity.
 */
package utqi.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModEntities {
    public static final class_1299<WoodGolemEntity> WOOD_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("utqi", "wood_golem"),
            class_1299.class_1300.method_5903(WoodGolemEntity::new, class_1311.field_6302)
                    .method_17687(0.7F, 1.35F)
                    .method_27299(8)
                    .method_5905("wood_golem")
    );

    public static final class_1299<MetalGolemEntity> METAL_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("utqi", "metal_golem"),
            class_1299.class_1300.method_5903(MetalGolemEntity::new, class_1311.field_6302)
                    .method_17687(0.6F, 1.95F)
                    .method_27299(8)
                    .method_5905("metal_golem")
    );

    // 自定义鹦鹉实体
    public static final class_1299<CustomParrotEntity> CUSTOM_PARROT = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("utqi", "custom_parrot"),
            class_1299.class_1300.method_5903(CustomParrotEntity::new, class_1311.field_6294)
                    .method_17687(0.5F, 0.9F)
                    .method_27299(8)
                    .method_5905("custom_parrot")
    );

    // 注册下界幻翼实体
    public static final class_1299<NetherPhantomEntity> NETHER_PHANTOM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("utqi", "nether_phantom"),
            class_1299.class_1300.method_5903(NetherPhantomEntity::new, class_1311.field_6302) // 魔物分类
                    .method_17687(0.9F, 0.5F)
                    .method_27299(8)
                    .method_19947() // 允许在火焰和岩浆中存活
                    .method_5905("nether_phantom")
    );

    /**
     * Holds only static registrations, so it is never instantiated.
     */
    private ModEntities() { }

    public static void initialize() {
        // Each type needs its attributes registered here, or its entities cannot be created with
        // attribute values.
        FabricDefaultAttributeRegistry.register(WOOD_GOLEM, BaseModGolemEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(METAL_GOLEM, BaseModGolemEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(CUSTOM_PARROT, CustomParrotEntity.createAttributes());
        // 注册下界幻翼的基础属性
        FabricDefaultAttributeRegistry.register(NETHER_PHANTOM, NetherPhantomEntity.createAttributes());
    }
}
