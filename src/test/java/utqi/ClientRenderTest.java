/*
 * Checks the client side through the Game harness. The first test builds a scene of golems,
 * parrots, a phantom and jar, table and workbench blocks. It renders one frame and reads back
 * which textures, item stacks and block states the renderers recorded. The other tests read the
 * creative tab registered as utqi:utqi_tab and the data generators collected at start. Every test
 * starts a fresh game in the shared temporary directory.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1059;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import standin.Game;
import utqi.aspect.Aspect;
import utqi.block.ArcaneWorkbenchBlockEntity;
import utqi.block.ModBlocks;
import utqi.block.TableBlockEntity;
import utqi.entity.CustomParrotEntity;
import utqi.entity.ModEntities;
import utqi.entity.WoodGolemEntity;
import utqi.item.ModItems;

class ClientRenderTest {
    @TempDir
    Path dir;

    /**
     * Builds an identifier in the utqi namespace, used for textures and for the tab id.
     */
    private static class_2960 utqi(String path) {
        return class_2960.method_60655("utqi", path);
    }

    /**
     * Creates the entity in the server world at (x, 64, 3), adds it there and returns it typed.
     */
    private static <T extends class_1297> T spawn(Game game, class_1299<T> type, double x) {
        T entity = type.method_5883(game.world);
        entity.method_5808(x, 64, 3, 0, 0);
        game.world.method_8649(entity);
        return entity;
    }

    /**
     * Puts the stack in the main hand before running the action, so the action uses that stack.
     */
    private static void use(Game game, class_1799 stack, Runnable action) {
        game.player.method_6122(class_1268.field_5808, stack);
        action.run();
    }

    @Test
    void framesCallTheRenderersOfEntitiesBlockEntitiesAndLayers() {
        Game game = Game.start(dir);
        WoodGolemEntity golem = spawn(game, ModEntities.WOOD_GOLEM, 2);
        use(game, new class_1799(ModItems.CLEANER_HEART), () -> game.actions().useOnEntity(golem));
        // Block-entity data for a jar holding 32 FIRE. It is attached to the item, so both the jar
        // the golem holds and the jar placed from its copy carry it.
        class_2487 fire = new class_2487();
        fire.method_10582("id", "utqi:jar");
        fire.method_10582("Aspect", "FIRE");
        fire.method_10569("Amount", 32);
        class_1799 jarItem = new class_1799(ModBlocks.JAR);
        jarItem.method_57379(class_9334.field_49611, class_9279.method_57456(fire));
        golem.method_6122(class_1268.field_5808, jarItem);
        spawn(game, ModEntities.METAL_GOLEM, 4);
        spawn(game, ModEntities.NETHER_PHANTOM, 6);
        spawn(game, ModEntities.CUSTOM_PARROT, -1);
        CustomParrotEntity parrot = spawn(game, ModEntities.CUSTOM_PARROT, 1);
        // After method_6170 with the player and an empty-hand use, the parrot leaves the world, as
        // the isRemoved check shows, yet its texture is still drawn.
        parrot.method_6170(game.player);
        use(game, class_1799.field_8037, () -> game.actions().useOnEntity(parrot));

        class_2338 jar = new class_2338(-2, 64, -2), table = new class_2338(0, 64, -2), bench = new class_2338(2, 64, -2);
        for (class_2338 pos : List.of(jar, table, bench)) {
            // Stone goes under each position, since each block is placed by using it on the top
            // face of the block below.
            game.world.method_8501(pos.method_10074(), class_7923.field_41175.method_10223(class_2960.method_60656("stone")).method_9564());
        }
        // A copy is used, so the golem's stack keeps its jar.
        use(game, jarItem.method_7972(), () -> game.actions().useOnBlock(jar.method_10074(), class_2350.field_11036));
        use(game, new class_1799(ModBlocks.TABLE), () -> game.actions().useOnBlock(table.method_10074(), class_2350.field_11036));
        use(game, new class_1799(ModBlocks.ARCANE_WORKBENCH), () -> game.actions().useOnBlock(bench.method_10074(), class_2350.field_11036));
        ArcaneWorkbenchBlockEntity workbench = (ArcaneWorkbenchBlockEntity) game.world.method_8321(bench);
        workbench.method_5447(0, new class_1799(class_1802.field_8407));
        workbench.method_5447(9, new class_1799(ModItems.BELL));
        // Five ticks pass before the frame, and the table's open counter is then read from the
        // client world.
        game.tick(5);
        game.client.renderFrame(0.5F);

        List<class_2960> textures = game.client.renderedTextures;
        assertTrue(parrot.isRemoved());
        assertTrue(textures.containsAll(List.of(utqi("textures/entity/wood_golem.png"), utqi("textures/entity/metal_golem.png"),
                utqi("textures/entity/nether_phantom.png"), utqi("textures/entity/custom_parrot.png"),
                utqi("textures/block/jar_fluid.png"), Aspect.FIRE.getTexture(), class_1059.field_5275)), textures.toString());
        // The fluid is drawn twice, from the placed jar and from the golem's held jar. The parrot
        // texture is drawn twice as well: once for the parrot at x = -1 and once for the one no
        // longer in the world.
        for (String twice : List.of("textures/block/jar_fluid.png", "textures/entity/custom_parrot.png")) {
            assertEquals(2, textures.stream().filter(utqi(twice)::equals).count(), twice);
        }
        // The item renderer must record exactly these four stacks in this order, the last two
        // being workbench slots 0 and 9.
        assertEquals(List.of(ModBlocks.JAR.method_8389(), ModItems.CLEANER_HEART, class_1802.field_8407, ModItems.BELL),
                game.client.itemRenderer.renderedStacks.stream().map(class_1799::method_7909).toList());
        // The jar's default state is the only block state that goes through the block render
        // manager.
        assertEquals(List.of(ModBlocks.JAR.method_9564()), game.client.blockRenderManager.renderedStates);
        assertTrue(((TableBlockEntity) game.clientWorld.method_8321(table)).open > 0);
    }

    @Test
    void creativeTabListsTheModItemsInCodeOrderWithTheCleanerHeartIcon() {
        Game.start(dir);
        class_1761 tab = class_7923.field_44687.method_10223(utqi("utqi_tab"));
        // The icon is the cleaner heart. The list follows the order the items are added, with the
        // jar between the farmer and cook hearts.
        assertEquals(ModItems.CLEANER_HEART, tab.getIcon().method_7909());
        List<class_1792> items = tab.getDisplayStacks().stream().map(class_1799::method_7909).toList();
        assertEquals(List.of(ModItems.WOOD_GOLEM_SPAWN_EGG, ModItems.METAL_GOLEM_SPAWN_EGG, ModItems.BELL, ModItems.WHISTLE,
                ModItems.GUIDE_BOOK, ModItems.RESEARCH_SCROLL, ModItems.MINION_BOOK, ModItems.EMPTY_HEART, ModItems.CARRIER_HEART,
                ModItems.CLEANER_HEART, ModItems.GUARD_HEART, ModItems.BREEDER_HEART, ModItems.FARMER_HEART, ModBlocks.JAR.method_8389(),
                ModItems.COOK_HEART, ModItems.LUMBERJACK_HEART, ModItems.FISHERMAN_HEART, ModItems.MINER_HEART,
                ModItems.MINER_HELPER_HEART, ModItems.FORGE_HEART, ModItems.MASTER_HEART, ModBlocks.TABLE.method_8389(),
                ModBlocks.ARCANE_WORKBENCH.method_8389(), ModBlocks.ALTAR.method_8389(), ModBlocks.CUSTOM_CAULDRON.method_8389(),
                ModBlocks.QUARRY.method_8389(), ModItems.ASPECT, ModItems.FILTER, ModItems.LAMP), items);
        assertEquals("UTQI", tab.getDisplayName().getString());
    }

    @Test
    void dataGeneratorRunsAtStartWithOneEmptyPack() {
        Game.start(dir);
        // The first generator collected at start belongs to utqi and holds exactly one pack.
        FabricDataGenerator generator = Game.dataGenerators().get(0);
        assertEquals("utqi", generator.getModId());
        assertEquals(1, generator.getPacks().size());
    }
}
