/*
 * Starts the mod once in a Game on an empty temporary save and checks each kind of registration
 * the test covers: the utqi entries in the class_7923 registries, network payload types and their
 * receivers, the utqi command's subcommands, screen factories, and entity and block entity
 * renderers. Registry contents are read through ids in the registry's own order, so each list
 * comparison also fixes the order of registration. A receiver is shown to exist when registering a
 * second one fails.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5614;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import utqi.block.ModBlocks;
import utqi.client.QuarryScreen;
import utqi.client.render.ArcaneWorkbenchRenderer;
import utqi.client.render.JarBlockEntityRenderer;
import utqi.client.render.TableBlockEntityRenderer;
import utqi.client.render.WoodGolemRenderer;
import utqi.client.screen.AltarScreen;
import utqi.client.screen.ArcaneWorkbenchScreen;
import utqi.client.screen.TableScreen;
import utqi.entity.ModEntities;
import utqi.network.ModNetworks;

/** The mod started as the launcher starts it registers every part of it where the game looks. */
class RegistrationTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("utqi", path);
    }

    /**
     * Streams the registry's entries and maps each to its id with method_10221. It keeps the paths
     * of ids whose namespace is "utqi". Nothing is sorted, so a list comparison against this
     * result also fails when registration order changes.
     */
    private static <T> List<String> ids(class_2378<T> registry) {
        return registry.method_10220().map(registry::method_10221).filter(i -> i.method_12836().equals("utqi"))
                .map(class_2960::getPath).toList();
    }

    @Test
    void startRegistersEveryPartOfTheMod(@TempDir Path save) {
        Game game = Game.start(save);

        List<String> blocks = List.of("quarry", "table", "arcane_workbench", "custom_cauldron", "altar", "jar");
        assertEquals(blocks, ids(class_7923.field_41175));
        for (String block : blocks) {
            // Each block's method_8389 result must be the very item registered under the same id
            // in field_41178, so every block here has an item of its own name.
            assertSame(class_7923.field_41178.method_10223(id(block)), class_7923.field_41175.method_10223(id(block)).method_8389(), block);
        }
        // Only a count is checked for field_41178: 29 utqi entries, including the six block items
        // above.
        assertEquals(29, ids(class_7923.field_41178).size());
        assertEquals(List.of("wood_golem", "metal_golem", "custom_parrot", "nether_phantom"), ids(class_7923.field_41177));
        // custom_cauldron is missing from this list, so it is the one block of the six with no
        // entry in field_41181.
        assertEquals(List.of("quarry", "table", "arcane_workbench", "altar", "jar"), ids(class_7923.field_41181));
        assertEquals(List.of("arcane_workbench_menu", "altar_menu", "quarry_menu", "table_menu"), ids(class_7923.field_41187));

        // Payload types have codecs, and each has its receiver on the side that gets it.
        class_8710.class_9154<?>[] toServer = {ModNetworks.C2SUnlockNodePayload.TYPE, ModNetworks.C2SStartResearchPayload.TYPE,
                ModNetworks.C2SUpdateMasterTargetsPayload.TYPE, ModNetworks.C2SPlaceAspectPayload.TYPE, ModNetworks.C2SSelectMinionPayload.TYPE,
                ModNetworks.C2SCraftScrollPayload.TYPE, ModNetworks.C2SRequestAspectsSync.TYPE, ModNetworks.FilterSelectPayload.TYPE};
        for (class_8710.class_9154<?> type : toServer) {
            assertNotNull(PayloadTypeRegistry.playC2S().getCodec(type));
            // Fabric's registerGlobalReceiver returns false when a receiver is already registered
            // for the type, so false shows the mod registered one at start; the type id is the
            // failure message.
            assertFalse(ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> { }), type.id().toString());
        }
        class_8710.class_9154<?>[] toClient = {ModNetworks.S2CSyncNodesPayload.TYPE, ModNetworks.S2CSyncActiveNodePayload.TYPE,
                ModNetworks.S2COpenMasterScreenPayload.TYPE, ModNetworks.S2CSyncAspectsPayload.TYPE, ModNetworks.S2CSyncTableGridPayload.TYPE};
        for (class_8710.class_9154<?> type : toClient) {
            assertNotNull(PayloadTypeRegistry.playS2C().getCodec(type));
            // Same check on the client side, with codecs looked up in playS2C.
            assertFalse(ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) -> { }), type.id().toString());
        }

        // With the trailing space, the word being completed is the one after utqi, so the
        // suggestions are that literal's subcommands; at least these two must be offered.
        assertTrue(game.suggest("utqi ").containsAll(List.of("aspect", "unlock_all")));

        // The client's screen factories make the mod's screens for its menu types.
        class_2561 title = class_2561.method_43470("t");
        // Each menu type is opened with its own sync id, 1 to 4, and must yield the mod's screen
        // class for it.
        assertInstanceOf(QuarryScreen.class, class_3929.open(ModBlocks.QUARRY_MENU_TYPE, game.client, 1, title));
        assertInstanceOf(TableScreen.class, class_3929.open(ModBlocks.TABLE_MENU_TYPE, game.client, 2, title));
        assertInstanceOf(AltarScreen.class, class_3929.open(ModBlocks.ALTAR_MENU_TYPE, game.client, 3, title));
        assertInstanceOf(ArcaneWorkbenchScreen.class, class_3929.open(ModBlocks.ARCANE_WORKBENCH_MENU_TYPE, game.client, 4, title));

        class_5617.class_5618 entityContext = new class_5617.class_5618(game.client);
        // Only the wood golem's renderer class is pinned; the other three types just need a
        // factory that returns something.
        assertInstanceOf(WoodGolemRenderer.class, EntityRendererRegistry.get(ModEntities.WOOD_GOLEM).create(entityContext));
        for (var type : List.of(ModEntities.METAL_GOLEM, ModEntities.CUSTOM_PARROT, ModEntities.NETHER_PHANTOM)) {
            assertNotNull(EntityRendererRegistry.get(type).create(entityContext));
        }
        class_5614.class_5615 blockContext = new class_5614.class_5615(game.client);
        // Factories are looked up only for the jar, table and arcane workbench block entities;
        // none is checked for the quarry or altar types.
        assertInstanceOf(JarBlockEntityRenderer.class, BlockEntityRendererRegistry.get(ModBlocks.JAR_ENTITY_TYPE).create(blockContext));
        assertInstanceOf(TableBlockEntityRenderer.class, BlockEntityRendererRegistry.get(ModBlocks.TABLE_ENTITY_TYPE).create(blockContext));
        assertInstanceOf(ArcaneWorkbenchRenderer.class, BlockEntityRendererRegistry.get(ModBlocks.ARCANE_WORKBENCH_ENTITY_TYPE).create(blockContext));

        // The tab's entries and their order are read back in ClientRenderTest.
        game.stop();
    }
}
