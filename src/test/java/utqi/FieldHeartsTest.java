/*
 * Sets up wood golems with field hearts through player actions in the Game harness, then ticks the
 * world until the work shows in block states, drops, inventories or positions. The helpers build
 * on each other. golem spawns a wood golem and gives it a heart by use. worker also binds it with
 * the bell and a sneaking use on the block that becomes its work area. cowAndWhistledCarrier
 * selects a carrier with the whistle for the fetch tests. Stacks are compared through their string
 * forms, which carry count and id.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.stream.IntStream;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_465;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import utqi.block.ModBlocks;
import utqi.block.QuarryBlockEntity;
import utqi.client.QuarryScreen;
import utqi.entity.WoodGolemEntity;
import utqi.item.MinerHelperHeartItem;
import utqi.item.ModItems;

/** Field hearts worked through the player's actions: lumberjack, guard, miner, miner helper, carrier. */
class FieldHeartsTest {
    /**
     * The worker's post in the lumberjack and guard tests; the closing checks measure the golem
     * against (0.5, 63, 0.5), within a bound of 9.0.
     */
    private static final class_2338 POST = new class_2338(0, 63, 0);
    /**
     * Where the miner tests put the quarry or the chest.
     */
    private static final class_2338 AREA = new class_2338(3, 64, 0);

    private static class_2680 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60656(id)).method_9564();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> T spawn(Game game, String type, double x, double z) {
        // The cast is unchecked: the caller picks T, and a wrong type fails only where the result
        // is used.
        T entity = (T) class_7923.field_41177.method_10223(class_2960.method_12829(type)).method_5883(game.world);
        entity.method_5808(x, 64, z, 0, 0);
        game.world.method_8649(entity);
        return entity;
    }

    /** A wood golem at (x, 64, z) given the heart by the player. */
    private static WoodGolemEntity golem(Game game, class_1792 heart, double x, double z) {
        WoodGolemEntity golem = spawn(game, "utqi:wood_golem", x, z);
        hold(game, heart);
        game.actions().useOnEntity(golem);
        return golem;
    }

    private static void hold(Game game, class_1792 item) {
        game.player.method_6122(class_1268.field_5808, new class_1799(item));
    }

    private static String lastMessage(Game game) {
        return game.player.getLastMessage().getString();
    }

    /**
     * Every item entity in the world, in spawn order, as a string, so tests can compare counts,
     * ids and order.
     */
    private static List<String> drops(Game game) {
        return game.world.getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().toString()).toList();
    }

    /**
     * Non-empty stacks in slot order; the miner test compares these lists before and after taking
     * items and breaking the block.
     */
    private static List<String> stacks(class_1263 inventory) {
        return IntStream.range(0, inventory.method_5439()).mapToObj(inventory::method_5438)
                .filter(s -> !s.method_7960()).map(Object::toString).toList();
    }

    /** A golem with the heart; the bell (sneaking on the block) makes the block its work area. */
    private static WoodGolemEntity worker(Game game, class_1792 heart, class_2338 area, class_2680 state) {
        // The area block is set first, since the sneaking use targets it.
        game.world.method_8501(area, state);
        // The golem starts at (0.5, 64, 1.5), next to the post.
        WoodGolemEntity golem = golem(game, heart, 0.5, 1.5);
        hold(game, ModItems.BELL);
        // The bell is used on the golem first, then on the block while sneaking; sneaking is
        // turned off afterwards so that later uses are plain.
        game.actions().useOnEntity(golem);
        game.actions().sneak(true);
        game.actions().useOnBlock(area, class_2350.field_11036);
        game.actions().sneak(false);
        return golem;
    }

    /** A cow at (0.5, 64, z) and a carrier golem selected with the whistle, which stays in hand. */
    private static class_1308 cowAndWhistledCarrier(Game game, double z) {
        WoodGolemEntity golem = golem(game, ModItems.CARRIER_HEART, 2.5, 0.5);
        hold(game, ModItems.WHISTLE);
        game.actions().useOnEntity(golem);
        // The carrier starts at (2.5, 64, 0.5), and the whistle is still in hand when the cow is
        // returned.
        return spawn(game, "cow", 0.5, z);
    }

    @Test
    void lumberjackFellsTheTreeTopDownReplantsAndWalksBack(@TempDir Path save) {
        Game game = Game.start(save);
        class_2338 base = new class_2338(8, 64, 3);
        // Dirt under a five-log trunk, where the sapling is planted back at the base.
        game.world.method_8501(base.method_10074(), block("dirt"));
        for (int i = 0; i < 5; i++) game.world.method_8501(base.method_10069(0, i, 0), block("oak_log"));
        WoodGolemEntity golem = worker(game, ModItems.LUMBERJACK_HEART, POST, block("stone"));

        game.tick(400);
        assertEquals(block("oak_sapling"), game.world.method_8320(base));
        for (int i = 1; i < 5; i++) assertTrue(game.world.method_8320(base.method_10069(0, i, 0)).method_26215());
        // Five one-log drops, and their heights of 68.5 down to 64.5 in spawn order show that the
        // top log was cut first.
        assertEquals(Collections.nCopies(5, "1 minecraft:oak_log"), drops(game));
        assertEquals(List.of(68.5, 67.5, 66.5, 65.5, 64.5),
                game.world.getEntities().stream().filter(e -> e instanceof class_1542).map(class_1297::method_23318).toList());
        // After 400 ticks the golem is back within the 9.0 bound of the post.
        assertTrue(golem.method_5649(0.5, 63, 0.5) < 9.0);
    }

    @Test
    void guardKillsTheZombieAndIgnoresTheCow(@TempDir Path save) {
        Game game = Game.start(save);
        // The zombie at x 5.5 is inside the guarded zone, and the cow beside it must keep full
        // health.
        class_1309 zombie = spawn(game, "zombie", 5.5, 0.5);
        class_1309 cow = spawn(game, "cow", 6.5, 0.5);
        WoodGolemEntity golem = worker(game, ModItems.GUARD_HEART, POST, block("stone"));

        game.tick(200);
        assertFalse(zombie.method_5805());
        assertEquals(cow.getMaxHealth(), cow.getHealth());
        assertTrue(golem.method_5649(0.5, 63, 0.5) < 9.0);
    }

    @Test
    void guardDoesNotChaseAMobOutsideItsZone(@TempDir Path save) {
        Game game = Game.start(save);
        // At z 10.5 the zombie is outside the zone, so the guard leaves it at full health and
        // stays near its post.
        class_1309 zombie = spawn(game, "zombie", 0.5, 10.5);
        WoodGolemEntity golem = worker(game, ModItems.GUARD_HEART, POST, block("stone"));

        game.tick(200);
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertTrue(golem.method_5649(0.5, 63, 0.5) < 9.0);
    }

    @Test
    void guardHitsAtMostOnceASecond(@TempDir Path save) {
        Game game = Game.start(save);
        worker(game, ModItems.GUARD_HEART, POST, block("stone"));
        class_1309 zombie = spawn(game, "zombie", 0.5, 2.5);
        // Ticks until the first hit, up to 100 ticks, then 15 more. A zombie still alive after
        // those 15 ticks is the test's sign of the one-second gap between hits.
        for (int t = 0; t < 100 && zombie.getHealth() == zombie.getMaxHealth(); t++) game.tick();
        game.tick(15);
        assertTrue(zombie.method_5805());
    }

    @Test
    void guardWalkingBackStopsWhenUnbound(@TempDir Path save) {
        Game game = Game.start(save);
        WoodGolemEntity golem = worker(game, ModItems.GUARD_HEART, POST, block("stone"));
        // Moved 8 blocks away so that it starts walking back, then unbound mid-walk. The test has
        // no assertions and passes if the 20 ticks run without an exception.
        golem.method_5808(8.5, 64, 0.5, 0, 0);
        game.tick(5);
        golem.setHaulingMode(false);
        golem.setBoundChest(null);
        game.tick(20);
    }

    @Test
    void minerFillsTheQuarryWhoseMenuGivesAndWhoseBreakingDropsTheItems(@TempDir Path save) {
        Game game = Game.start(save);
        worker(game, ModItems.MINER_HEART, AREA, ModBlocks.QUARRY.method_9564());
        QuarryBlockEntity quarry = (QuarryBlockEntity) game.world.method_8321(AREA);
        // Waits up to 100 ticks for the quarry to hold its first item.
        for (int t = 0; t < 100 && quarry.method_5442(); t++) game.tick();
        // Total count across quarry slots 0 and 1.
        IntSupplier mined = () -> quarry.method_5438(0).method_7947() + quarry.method_5438(1).method_7947();
        // 139 ticks after the first item there is still 1, and at tick 140 there are 2: one item
        // per 140 ticks.
        game.tick(139);
        assertEquals(1, mined.getAsInt());
        game.tick();
        assertEquals(2, mined.getAsInt());
        List<String> items = stacks(quarry);

        game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.actions().useOnBlock(AREA, class_2350.field_11036);
        game.tick();
        QuarryScreen screen = assertInstanceOf(QuarryScreen.class, game.client.field_1755);
        // 90 slots are the quarry's 54 plus the 36 player slots.
        assertEquals(90, screen.getScreenHandler().field_7761.size());
        // One frame draws the chest part and the inventory strip once each.
        assertEquals(2, game.client.renderScreen(0, 0).drawnTextures.size());
        assertEquals(items.get(0), screen.getScreenHandler().getSlot(0).method_7677().toString());
        // A shift-click on the first quarry slot moves its stack to player slot 8, and the quarry
        // keeps the rest in order.
        game.actions().shiftClickScreen(248, 96);
        assertEquals(items.get(0), game.player.method_31548().method_5438(8).toString());
        List<String> left = items.subList(1, items.size());
        assertEquals(left, stacks(quarry));

        // Another 140 ticks add at least one item, and breaking the quarry then drops exactly its
        // contents in slot order.
        game.tick(140);
        List<String> kept = stacks(quarry);
        assertFalse(kept.isEmpty());
        game.actions().breakBlock(AREA);
        assertEquals(kept, drops(game));
    }

    @Test
    void minerBoundToAChestAddsNothing(@TempDir Path save) {
        Game game = Game.start(save);
        worker(game, ModItems.MINER_HEART, AREA, block("chest"));

        // Bound to a plain chest, the miner puts nothing in it and drops nothing in 300 ticks; its
        // output reaches only a quarry.
        game.tick(300);
        assertTrue(((class_2595) game.world.method_8321(AREA)).method_5442());
        assertTrue(drops(game).isEmpty());
    }

    @Test
    void minerHelperMinesTheVeinIntoItsStoreAndFollowsItsOwner(@TempDir Path save) {
        Game game = Game.start(save);
        // Creative mode for the player. The helper is chosen by using the held item on it, and
        // that same item used on the ore names the vein.
        game.player.setGameMode(class_1657.GameMode.CREATIVE);
        class_2338 ore = new class_2338(6, 64, 0);
        game.world.method_8501(ore, block("iron_ore"));
        game.world.method_8501(ore.method_10069(1, 0, 0), block("iron_ore"));
        WoodGolemEntity golem = golem(game, ModItems.MINER_HELPER_HEART, 2.5, 0.5);
        hold(game, class_1802.field_8403);
        game.actions().useOnEntity(golem);
        assertEquals("§eПомощник выбран! Кликни киркой по руде.", lastMessage(game));
        game.actions().useOnBlock(ore, class_2350.field_11036);
        // The two touching ores form one vein of 2 blocks.
        assertEquals("§aЖила найдена (2 блоков). Голем приступает к работе!", lastMessage(game));

        game.tick(200);
        assertTrue(game.world.method_8320(ore).method_26215());
        assertTrue(game.world.method_8320(ore.method_10069(1, 0, 0)).method_26215());
        // No drops after 200 ticks: the ore went into the golem's store, which is read later as 2
        // raw iron.
        assertTrue(drops(game).isEmpty());
        assertTrue(golem.method_5858(game.player) < 9.0);
        // The player moves to x 40.5 over a 7×7 stone floor at y 63. Within 5 ticks the golem is
        // inside the 25.0 bound of the player, following its owner.
        game.player.method_5808(40.5, 64, 0.5, 0, 0);
        class_2338.method_10097(new class_2338(37, 63, -3), new class_2338(43, 63, 3)).forEach(p -> game.world.method_8501(p, block("stone")));
        game.tick(5);
        assertTrue(golem.method_5858(game.player) < 25.0);
        game.actions().sneak(true);
        // A sneaking use on the golem opens its store: 45 slots, the ore in slot 0, and the title
        // drawn as the first text.
        game.actions().useOnEntity(golem);
        game.tick();
        class_465<?> screen = assertInstanceOf(class_465.class, game.client.field_1755);
        assertEquals(45, screen.getScreenHandler().field_7761.size());
        assertEquals("2 minecraft:raw_iron", screen.getScreenHandler().getSlot(0).method_7677().toString());
        assertEquals("Собранная руда", game.client.renderScreen(0, 0).drawnTexts.get(0));
    }

    @Test
    void withoutSelectionTheNearestHelperTakesTheVeinAndNoneNearGivesTheMessage(@TempDir Path save) {
        Game game = Game.start(save);
        game.player.setGameMode(class_1657.GameMode.CREATIVE);
        game.player.method_5808(5.5, 64, 2.5, 0, 0);
        class_2338 ore = new class_2338(6, 64, 0);
        game.world.method_8501(ore, block("iron_ore"));
        // A helper at x 30.5 is too far away, so using the ore gives the no-golem message.
        golem(game, ModItems.MINER_HELPER_HEART, 30.5, 0.5);
        hold(game, class_1802.field_8403);
        game.actions().useOnBlock(ore, class_2350.field_11036);
        assertEquals("§cРядом нет големов-шахтеров!", lastMessage(game));

        // Worked distances: the ore's centre is at x 6.5, so the golem at 9.5 is 3 away and the
        // one at 1.5 is 5 away. The player at (5.5, 2.5) is equally far from both, so nearness
        // counts from the ore, and the 9.5 golem takes the vein without being selected.
        WoodGolemEntity farther = golem(game, ModItems.MINER_HELPER_HEART, 1.5, 0.5);
        WoodGolemEntity nearest = golem(game, ModItems.MINER_HELPER_HEART, 9.5, 0.5);
        hold(game, class_1802.field_8403);
        game.actions().useOnBlock(ore, class_2350.field_11036);
        game.tick(100);
        assertEquals("1 minecraft:raw_iron", MinerHelperHeartItem.getInventory(nearest.method_5667()).method_5438(0).toString());
        assertTrue(MinerHelperHeartItem.getInventory(farther.method_5667()).method_5442());
    }

    @Test
    void carrierFetchesTheCowToWhereThePlayerStood(@TempDir Path save) {
        Game game = Game.start(save);
        class_1308 cow = cowAndWhistledCarrier(game, 10.5);
        assertEquals("Носильщик выбран! Наведи свисток на цель и нажми ПКМ.", lastMessage(game));
        game.actions().useItem(class_1268.field_5808);
        assertEquals("Свисток прозвучал! Голем тащит цель сюда.", lastMessage(game));

        // Waits up to 100 ticks for the golem to pick the cow up; while carried, the cow's
        // method_5854 is the golem and method_5987 is true.
        for (int t = 0; t < 100 && cow.method_5854() == null; t++) game.tick();
        assertInstanceOf(WoodGolemEntity.class, cow.method_5854());
        assertTrue(cow.method_5987());
        game.tick(100);
        // Within 100 more ticks the cow is set down at y 64, inside the 4.0 bound of (0.5, 64,
        // 0.5), where the player stood.
        assertEquals(null, cow.method_5854());
        assertFalse(cow.method_5987());
        assertEquals(64, cow.method_24515().method_10264());
        assertTrue(cow.method_5649(0.5, 64, 0.5) <= 4.0);
    }

    @Test
    void whistleOnADeadTargetGivesTheError(@TempDir Path save) {
        Game game = Game.start(save);
        class_1308 cow = cowAndWhistledCarrier(game, 2.5);
        // Using the whistle on a dead cow gives the error.
        cow.kill();
        game.actions().useOnEntity(cow);
        assertEquals("§cОшибка: Голем потерян или цель недействительна!", lastMessage(game));
    }

    @Test
    void whistleOrdersOnlyTheSelectingPlayersLivingCarrier(@TempDir Path save) {
        Game game = Game.start(save);
        class_1308 cow = cowAndWhistledCarrier(game, 10.5);
        class_3222 other = new class_3222(game.server, game.world, "Other");
        // Another player using the whistle on the cow gets field_5811 back, since the carrier was
        // selected by the first player.
        assertEquals(class_1269.field_5811, ModItems.WHISTLE.method_7847(new class_1799(ModItems.WHISTLE), other, cow, class_1268.field_5808));
        ((WoodGolemEntity) game.world.getEntities().stream().filter(e -> e instanceof WoodGolemEntity).findFirst().get()).kill();
        game.actions().useItem(class_1268.field_5808);
        assertEquals("§cОшибка: Голем потерян или цель недействительна!", lastMessage(game));
    }

    @Test
    void aNewWhistleWhileCarryingLetsGoAndFetchesTheNewTarget(@TempDir Path save) {
        Game game = Game.start(save);
        class_1308 cow = cowAndWhistledCarrier(game, 10.5);
        game.actions().useItem(class_1268.field_5808);
        for (int t = 0; t < 100 && cow.method_5854() == null; t++) game.tick();
        class_1308 second = spawn(game, "cow", -8.5, 0.5);
        game.player.method_5808(-4.5, 64, 6.5, 0, 0);
        // While the cow is carried, the whistle is used on its carrier and then on a second cow.
        // The player moved to (-4.5, 64, 6.5) first, so that is the new drop point.
        game.actions().useOnEntity(cow.method_5854());
        game.actions().useOnEntity(second);
        game.tick(200);
        // The first cow is let go, and the second ends inside the 4.0 bound of the new spot.
        assertEquals(null, cow.method_5854());
        assertFalse(cow.method_5987());
        assertTrue(second.method_5649(-4.5, 64, 6.5) <= 4.0);
    }
}
