/*
 * Registers every item of the utqi namespace, plus one class_1761 tab listing them together with
 * several ModBlocks items. All the work happens in static field initializers, which run top to
 * bottom when the class initializes. register() itself only logs; calling it is what forces that
 * initialization. Most entries are built with method_7889(1), and registerItem returns the
 * registered item so each field holds it.
 */
package utqi.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

import utqi.block.ModBlocks;
import utqi.entity.ModEntities;

public class ModItems {

    /**
     * The two spawn eggs are anonymous class_1792 subclasses whose method_7884 bodies are
     * identical except for the entity type, so a change to one generally has to be repeated in the
     * other.
     */
    public static final class_1792 WOOD_GOLEM_SPAWN_EGG = registerItem("wood_golem_spawn_egg",
            new class_1792(new class_1792.class_1793()) {
                @Override
                public class_1269 method_7884(class_1838 context) {
                    class_1937 world = context.method_8045();
                    // On the side where field_9236 is true, this returns field_5812 at once;
                    // everything below runs only on the other side.
                    if (world.field_9236) return class_1269.field_5812;

                    class_1799 itemStack = context.method_8041();
                    class_2338 blockPos = context.method_8037();
                    class_2350 direction = context.method_8038();
                    class_2680 blockState = world.method_8320(blockPos);
                    // If the clicked block's method_26220 shape satisfies method_1110, the golem
                    // spawns in that block. Otherwise it spawns in the neighbour reached by
                    // method_10093 toward the direction from method_8038.
                    class_2338 spawnPos = blockState.method_26220(world, blockPos).method_1110() ? blockPos : blockPos.method_10093(direction);

                    if (world instanceof class_3218 serverWorld) {
                        // The last argument is true only when spawnPos moved and direction is
                        // field_11036. For a block whose shape fails method_1110, hitting it from
                        // field_11036 gives the position above and true, while hitting a side
                        // gives false.
                        ModEntities.WOOD_GOLEM.method_5894(serverWorld, itemStack, context.method_8036(), spawnPos,
                                class_3730.field_16465, true, !blockPos.equals(spawnPos) && direction == class_2350.field_11036);
                    }

                    // The stack shrinks by one only when method_8036 returns a player whose
                    // method_31549().field_7477 is false. The result of method_5894 is not
                    // checked, so the stack shrinks and field_21466 is returned whether or not
                    // anything spawned.
                    if (context.method_8036() != null && !context.method_8036().method_31549().field_7477) {
                        itemStack.method_7934(1);
                    }
                    return class_1269.field_21466;
                }
            });

    public static final class_1792 METAL_GOLEM_SPAWN_EGG = registerItem("metal_golem_spawn_egg",
            new class_1792(new class_1792.class_1793()) {
                @Override
                public class_1269 method_7884(class_1838 context) {
                    class_1937 world = context.method_8045();
                    if (world.field_9236) return class_1269.field_5812;

                    class_1799 itemStack = context.method_8041();
                    class_2338 blockPos = context.method_8037();
                    class_2350 direction = context.method_8038();
                    class_2680 blockState = world.method_8320(blockPos);
                    class_2338 spawnPos = blockState.method_26220(world, blockPos).method_1110() ? blockPos : blockPos.method_10093(direction);

                    if (world instanceof class_3218 serverWorld) {
                        ModEntities.METAL_GOLEM.method_5894(serverWorld, itemStack, context.method_8036(), spawnPos,
                                class_3730.field_16465, true, !blockPos.equals(spawnPos) && direction == class_2350.field_11036);
                    }

                    if (context.method_8036() != null && !context.method_8036().method_31549().field_7477) {
                        itemStack.method_7934(1);
                    }
                    return class_1269.field_21466;
                }
            });

    public static final class_1792 BELL = registerItem("bell", new BellItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 EMPTY_HEART = registerItem("empty_heart", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CLEANER_HEART = registerItem("cleaner_heart", new CleanerHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 GUARD_HEART = registerItem("guard_heart", new GuardHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 FARMER_HEART = registerItem("farmer_heart", new FarmerHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 COOK_HEART = registerItem("cook_heart", new CookHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 GUIDE_BOOK = registerItem("guide_book", new GuideBookItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 RESEARCH_SCROLL = registerItem("research_scroll", new ResearchScrollItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 LUMBERJACK_HEART = registerItem("lumberjack_heart", new LumberjackHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 FISHERMAN_HEART = registerItem("fisherman_heart", new FishermanHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 WHISTLE = registerItem("whistle", new WhistleItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 BREEDER_HEART = registerItem("breeder_heart", new BreederHeartItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Registered inline rather than through registerItem, but this is the same call registerItem
     * makes, with namespace utqi and path minion_book.
     */
    public static final class_1792 MINION_BOOK = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("utqi", "minion_book"),
            new MinionBookItem(new class_1792.class_1793().method_7889(1)));

    public static final class_1792 MINER_HEART = registerItem("miner_heart", new MinerHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MINER_HELPER_HEART = registerItem("miner_helper_heart", new MinerHelperHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 MASTER_HEART = registerItem("master_heart", new MasterHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CARRIER_HEART = registerItem("carrier_heart", new CarrierHeartItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 FORGE_HEART = registerItem("forge_heart", new ForgeHeartItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Apart from the two spawn eggs, ASPECT is the only entry built without method_7889(1).
     */
    public static final class_1792 ASPECT = registerItem("aspect", new class_1792(new class_1792.class_1793()));
    public static final class_1792 FILTER = registerItem("filter", new AspectFilterItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 LAMP = registerItem("lamp", new LampItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Declared after every item field, so all listed items are already assigned when this
     * initializer runs. The icon supplier and the entries callback are lambdas, evaluated when
     * they are invoked rather than here.
     */
    public static final class_1761 UTQI_TAB = class_2378.method_10230(class_7923.field_44687, 
        class_2960.method_60655("utqi", "utqi_tab"),
        FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.utqi.utqi_tab"))
            .method_47320(() -> new class_1799(ModItems.CLEANER_HEART))
            .method_47317((displayContext, entries) -> {
                entries.method_45421(WOOD_GOLEM_SPAWN_EGG);
                entries.method_45421(METAL_GOLEM_SPAWN_EGG);
                entries.method_45421(BELL);
                entries.method_45421(WHISTLE);
                entries.method_45421(GUIDE_BOOK);
                entries.method_45421(RESEARCH_SCROLL);
                entries.method_45421(MINION_BOOK);
                entries.method_45421(EMPTY_HEART);
                entries.method_45421(CARRIER_HEART);
                entries.method_45421(CLEANER_HEART);
                entries.method_45421(GUARD_HEART);
                entries.method_45421(BREEDER_HEART);
                entries.method_45421(FARMER_HEART);
                entries.method_45421(ModBlocks.JAR.method_8389());
                entries.method_45421(COOK_HEART);
                entries.method_45421(LUMBERJACK_HEART);
                entries.method_45421(FISHERMAN_HEART);
                entries.method_45421(MINER_HEART);
                entries.method_45421(MINER_HELPER_HEART);
                entries.method_45421(FORGE_HEART);
                entries.method_45421(MASTER_HEART);
                entries.method_45421(ModBlocks.TABLE.method_8389());
                entries.method_45421(ModBlocks.ARCANE_WORKBENCH.method_8389());
                entries.method_45421(ModBlocks.ALTAR.method_8389());
                entries.method_45421(ModBlocks.CUSTOM_CAULDRON.method_8389());
                entries.method_45421(ModBlocks.QUARRY.method_8389());
                entries.method_45421(ASPECT);
                entries.method_45421(FILTER);
                entries.method_45421(LAMP);
            })
            .method_47324());

    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns whatever method_10230 returns, which each caller stores as its static field.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("utqi", name), item);
    }

    public static void register() {
        // Calling this static method makes the JVM initialize ModItems, running every registration
        // above exactly once; repeat calls only print again.
        System.out.println("[utqi] Регистрация предметов и креативной вкладки...");
    }
}
