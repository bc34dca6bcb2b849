/*
 * Holds every block, block item, block entity type and menu type of the "utqi" namespace as static
 * fields whose initializers perform the registration. Java runs these initializers from top to
 * bottom when the class is first initialized, so each block entity type field comes after the
 * block it is bound to. register() only logs a message, but calling it is what initializes the
 * class and so runs every registration below. registerBlock pairs each block with an item under
 * the same id.
 */
package utqi.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * The pair passed to method_9629 is 3.0 for both values, and CUSTOM_CAULDRON uses the same
     * chain. The block is registered through registerBlock, so it also gets an item named
     * "quarry".
     */
    public static final class_2248 QUARRY = registerBlock("quarry",
        new QuarryBlock(class_4970.class_2251.method_9637()
            .method_9629(3.0f, 3.0f)
            .method_29292()
            .method_9626(class_2498.field_11533)
            .method_22488()
        )
    );

    /**
     * Must come after QUARRY. Declared above it, the initializer would read QUARRY while it was
     * still null and bind the type to no block.
     */
    public static final class_2591<QuarryBlockEntity> QUARRY_ENTITY_TYPE = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("utqi", "quarry"),
        class_2591.class_2592.method_20528(
            QuarryBlockEntity::new,
            QUARRY
        ).method_11034(null)
    );

    public static final class_2248 TABLE = registerBlock("table",
        new TableBlock(class_4970.class_2251.method_9637()
            .method_9629(2.0f, 2.0f)
            .method_9626(class_2498.field_11547)
            .method_22488()
        )
    );

    public static final class_2591<TableBlockEntity> TABLE_ENTITY_TYPE = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("utqi", "table"),
        class_2591.class_2592.method_20528(
            TableBlockEntity::new,
            TABLE
        ).method_11034(null)
    );

    public static final class_2248 ARCANE_WORKBENCH = registerBlock("arcane_workbench",
        new ArcaneWorkbenchBlock(class_4970.class_2251.method_9637()
            .method_9629(2.5f, 2.5f)
            .method_9626(class_2498.field_11547)
            .method_22488()
        )
    );

    public static final class_2591<ArcaneWorkbenchBlockEntity> ARCANE_WORKBENCH_ENTITY_TYPE = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("utqi", "arcane_workbench"),
        class_2591.class_2592.method_20528(
            ArcaneWorkbenchBlockEntity::new,
            ARCANE_WORKBENCH
        ).method_11034(null)
    );

    /**
     * The menu is created from the ArcaneWorkbenchMenu constructor reference and registered under
     * the block's path with "_menu" added, the pattern that every menu type here follows.
     */
    public static final class_3917<ArcaneWorkbenchMenu> ARCANE_WORKBENCH_MENU_TYPE = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("utqi", "arcane_workbench_menu"),
        new class_3917<>(ArcaneWorkbenchMenu::new, class_7701.field_40183)
    );

    /**
     * No block entity type follows, because CustomCauldronBlock keeps its only data in the LEVEL
     * block state.
     */
    public static final class_2248 CUSTOM_CAULDRON = registerBlock("custom_cauldron",
        new CustomCauldronBlock(class_4970.class_2251.method_9637()
            .method_9629(2.0f, 2.0f)
            .method_29292()
            .method_9626(class_2498.field_11533)
            .method_22488()
        )
    );

    public static final class_2248 ALTAR = registerBlock("altar",
        new AltarBlock(class_4970.class_2251.method_9637()
            .method_9629(3.0f, 3.0f)
            .method_9626(class_2498.field_11544)
            .method_22488()
        )
    );

    public static final class_2591<AltarBlockEntity> ALTAR_ENTITY_TYPE = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("utqi", "altar"),
        class_2591.class_2592.method_20528(
            AltarBlockEntity::new,
            ALTAR
        ).method_11034(null)
    );

    public static final class_2248 JAR = registerBlock("jar",
        new JarBlock(class_4970.class_2251.method_9637()
            .method_9629(1.0f, 1.0f)
            .method_9626(class_2498.field_11537)
            .method_22488()
        )
    );

    /**
     * JarBlockEntity's constructor reads this field, so a jar entity created before class
     * initialization finished would get a null type.
     */
    public static final class_2591<JarBlockEntity> JAR_ENTITY_TYPE = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("utqi", "jar"),
        class_2591.class_2592.method_20528(
            JarBlockEntity::new,
            JAR
        ).method_11034(null)
    );

    /**
     * The menu types depend on no block field, so their position among the other fields does not
     * matter.
     */
    public static final class_3917<AltarMenu> ALTAR_MENU_TYPE = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("utqi", "altar_menu"),
        new class_3917<>(AltarMenu::new, class_7701.field_40183)
    );

    public static final class_3917<QuarryMenu> QUARRY_MENU_TYPE = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("utqi", "quarry_menu"),
        new class_3917<>(QuarryMenu::new, class_7701.field_40183)
    );

    public static final class_3917<TableMenu> TABLE_MENU_TYPE = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("utqi", "table_menu"),
        new class_3917<>(TableMenu::new, class_7701.field_40183)
    );

    /**
     * Registers the block under utqi:name, then a class_1747 item with the same id that wraps the
     * returned instance using default item settings. The registered block is returned so the
     * calling field holds that same instance.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        class_2248 registeredBlock = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("utqi", name), block);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("utqi", name), new class_1747(registeredBlock, new class_1792.class_1793()));
        return registeredBlock;
    }

    /**
     * Calling any static method initializes the class first, so this call triggers every static
     * registration above before the message prints.
     */
    public static void register() {
        System.out.println("[utqi] Регистрация блоков...");
    }
}
