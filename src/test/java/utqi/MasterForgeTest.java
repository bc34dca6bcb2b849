/*
 * Tests the master and forge hearts through a started Game. Each test gets a fresh game in the
 * temporary directory, spawns a wood golem, fits a heart, binds it with the bell to CHEST, and
 * opens the heart's target screen with an empty-handed use. Targets are set at fixed pixel
 * positions: a stack is put in an inventory slot and clicked on screen, then a target box is
 * clicked. The tests register recipes on the world, place chests and furnaces, and tick the game.
 * They then count what ended up in chests, furnaces and the golem's hand.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1869;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3861;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import utqi.client.screen.ForgeHeartScreen;
import utqi.client.screen.MasterHeartScreen;
import utqi.entity.ModEntities;
import utqi.entity.WoodGolemEntity;
import utqi.item.ModItems;

class MasterForgeTest {
    // Screen 640x360, panel 176x166 at (232, 97): target box i at (264 + 42i, 131), inventory slot 9 + c at (240 + 18c, 175).
    static final int BOX_Y = 140;
    /**
     * The chest golems are bound to. golem() places it only when bind is set.
     */
    static final class_2338 CHEST = new class_2338(3, 64, 0);
    /**
     * The supply chest a torch master gathers from. Only torchMaster and
     * masterCraftsTorchesFromSupplies place it.
     */
    static final class_2338 SUPPLY = new class_2338(0, 64, 5);

    @TempDir
    Path dir;
    Game game;

    @BeforeEach
    void start() {
        game = Game.start(dir);
    }

    /**
     * Places a chest at pos and returns its block entity as an inventory for filling and counting.
     */
    class_1263 chestAt(class_2338 pos) {
        game.world.method_8501(pos, class_7923.field_41175.method_10223(class_2960.method_60656("chest")).method_9564());
        return (class_1263) game.world.method_8321(pos);
    }

    /**
     * Puts the golem at (2.5, 64, 2.5) and fits the heart by using it on the golem. If bind is
     * set, it places CHEST and binds the golem with the bell: select it, then click the chest's
     * top. The final empty-handed use opens the heart's screen, or without a bound chest only
     * sends a message. The tick lets that take effect.
     */
    WoodGolemEntity golem(class_1792 heart, boolean bind) {
        WoodGolemEntity golem = ModEntities.WOOD_GOLEM.method_5883(game.world);
        golem.method_5808(2.5, 64, 2.5, 0, 0);
        game.world.method_8649(golem);
        game.player.method_6122(class_1268.field_5808, new class_1799(heart));
        game.actions().useOnEntity(golem);
        if (bind) {
            chestAt(CHEST);
            game.player.method_6122(class_1268.field_5808, new class_1799(ModItems.BELL));
            game.actions().useOnEntity(golem);
            game.actions().useOnBlock(CHEST, class_2350.field_11036);
        }
        game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.actions().useOnEntity(golem);
        game.tick();
        return golem;
    }

    void pick(int slot, class_1799 stack) {
        game.player.method_31548().method_5447(slot, stack);
        // Slot 9 + c is drawn at x 240 + 18c, y 175. The click at 246 + 18c, 181 lands 6 px inside
        // it; for example, slot 10 is clicked at x 264. Only slots 9 to 17 fall in this row.
        game.actions().clickScreen(246 + 18 * (slot - 9), 181, 0);
    }

    int count(class_1263 inventory, class_1792... items) {
        int n = 0;
        // Adds the stack sizes of every slot matching any listed item, giving 0 when nothing
        // matches.
        for (int i = 0; i < inventory.method_5439(); i++) {
            for (class_1792 item : items) if (inventory.method_5438(i).method_31574(item)) n += inventory.method_5438(i).method_7947();
        }
        return n;
    }

    class_1263 furnaceAt(class_2338 pos) {
        game.world.method_8501(pos, class_7923.field_41175.method_10223(class_2960.method_60656("furnace")).method_9564());
        return (class_1263) game.world.method_8321(pos);
    }

    /** A forge golem bound to CHEST with iron ingots as its target. */
    WoodGolemEntity ironForge() {
        // Registers a recipe with id iron_ingot taking field_33400 to one field_8620. It then
        // makes a bound forge golem and sets target box 0 to field_8620.
        game.world.method_8433().add(new class_8786<>(class_2960.method_60656("iron_ingot"),
                new class_3861(class_1856.ofItems(class_1802.field_33400), new class_1799(class_1802.field_8620))));
        WoodGolemEntity golem = golem(ModItems.FORGE_HEART, true);
        pick(9, new class_1799(class_1802.field_8620));
        game.actions().clickScreen(276, BOX_Y, 0);
        return golem;
    }

    void torchRecipe() {
        // A 1 by 2 recipe giving 4 field_8810. The top cell takes field_8713 or field_8665 and the
        // bottom cell field_8600, so n of each in the supply yields up to 4n.
        game.world.method_8433().add(new class_8786<>(class_2960.method_60656("torch"), class_1869.of(1, 2,
                new class_1799(class_1802.field_8810, 4), class_1856.ofItems(class_1802.field_8713, class_1802.field_8665),
                class_1856.ofItems(class_1802.field_8600))));
    }

    /** A master golem bound to CHEST making torches, with a table and a supply chest of n coal and n sticks. */
    WoodGolemEntity torchMaster(int n) {
        torchRecipe();
        game.world.method_8501(new class_2338(6, 64, 3), class_2246.field_9980.method_9564());
        // The supply gets n field_8713 in slot 0 and n field_8600 in slot 4, so with n = 1 it
        // starts with 2 items in total.
        class_1263 supply = chestAt(SUPPLY);
        supply.method_5447(0, new class_1799(class_1802.field_8713, n));
        supply.method_5447(4, new class_1799(class_1802.field_8600, n));
        WoodGolemEntity golem = golem(ModItems.MASTER_HEART, true);
        pick(9, new class_1799(class_1802.field_8810));
        game.actions().clickScreen(276, BOX_Y, 0);
        return golem;
    }

    @Test
    void targetScreenPicksSetsAndClearsTargets() {
        WoodGolemEntity golem = golem(ModItems.MASTER_HEART, true);
        assertInstanceOf(MasterHeartScreen.class, game.client.field_1755);
        List<String> texts = game.client.renderScreen(0, 0).drawnTexts;
        assertTrue(texts.containsAll(List.of("Настройка Сердца Мастера", "Задачи голема:", "Твой инвентарь:")), texts.toString());
        // There are three target boxes, each drawn as ? while empty.
        assertEquals(3, texts.stream().filter("?"::equals).count());

        // Picking a stack of 5 and clicking box 0 gives target 0 a count of 1, while slot 9 keeps
        // all 5. A target is therefore a one-item copy rather than the taken stack.
        pick(9, new class_1799(class_1802.field_8810, 5));
        game.actions().clickScreen(276, BOX_Y, 0);
        pick(10, new class_1799(class_1802.field_8600));
        game.actions().clickScreen(318, BOX_Y, 0);
        game.tick();
        assertEquals(1, golem.getMasterTargets().get(0).method_7947());
        assertTrue(golem.getMasterTargets().get(0).method_31574(class_1802.field_8810));
        assertTrue(golem.getMasterTargets().get(1).method_31574(class_1802.field_8600));
        assertEquals(5, game.player.method_31548().method_5438(9).method_7947());
        assertTrue(game.client.renderScreen(0, 0).drawnItems.stream()
                .anyMatch(s -> s.method_31574(class_1802.field_8810) && s.method_7947() == 1));

        // After the right click at (0, 0), a left click on box 0 clears target 0, and target 1
        // stays.
        game.actions().clickScreen(0, 0, 1);
        game.actions().clickScreen(276, BOX_Y, 0);
        game.tick();
        assertTrue(golem.getMasterTargets().get(0).method_7960());
        assertTrue(golem.getMasterTargets().get(1).method_31574(class_1802.field_8600));
    }

    @Test
    void withoutBoundChestOnlyTheMessage() {
        golem(ModItems.FORGE_HEART, false);
        // With no bound chest, no screen opens and the player only gets the chat message.
        assertNull(game.client.field_1755);
        assertEquals("§cСначала привяжи голема к сундуку с помощью колокольчика!",
                game.player.receivedMessages.get(game.player.receivedMessages.size() - 1).getString());
    }

    @Test
    void masterCraftsTorchesFromSupplies() {
        game.world.method_8433().add(new class_8786<>(class_2960.method_60656("torch"), class_1869.of(1, 2,
                new class_1799(class_1802.field_8810, 4), class_1856.ofItems(class_1802.field_8713, class_1802.field_8665),
                class_1856.ofItems(class_1802.field_8600))));
        game.world.method_8501(new class_2338(6, 64, 3), class_2246.field_9980.method_9564());
        class_1263 supply = chestAt(new class_2338(0, 64, 5));
        supply.method_5447(0, new class_1799(class_1802.field_8713));
        supply.method_5447(4, new class_1799(class_1802.field_8600));
        golem(ModItems.MASTER_HEART, true);
        assertInstanceOf(MasterHeartScreen.class, game.client.field_1755);
        pick(9, new class_1799(class_1802.field_8810));
        game.actions().clickScreen(276, BOX_Y, 0);

        // One field_8713 and one field_8600 make one craft. After 400 ticks CHEST slot 0 must hold
        // 4 and the supply must be empty.
        game.tick(400);
        class_1263 chest = (class_1263) game.world.method_8321(CHEST);
        assertTrue(chest.method_5438(0).method_31574(class_1802.field_8810));
        assertEquals(4, chest.method_5438(0).method_7947());
        assertTrue(supply.method_5442());
    }

    @Test
    void forgeSmeltsIronWithCoalNeverLava() {
        game.world.method_8433().add(new class_8786<>(class_2960.method_60656("iron_ingot"),
                new class_3861(class_1856.ofItems(class_1802.field_33400), new class_1799(class_1802.field_8620))));
        class_2338 furnacePos = new class_2338(6, 64, 3);
        game.world.method_8501(furnacePos, class_7923.field_41175.method_10223(class_2960.method_60656("furnace")).method_9564());
        golem(ModItems.FORGE_HEART, true);
        class_1263 chest = (class_1263) game.world.method_8321(CHEST);
        // Chest slots hold 1 field_8187, 3 field_8665, 3 ore and 2 field_8713. After 900 ticks
        // there must be 3 field_8620 in the chest and no ore or field_8713 left. Slots 0 and 1
        // must be untouched, and the field_8713 must be in furnace slot 1.
        chest.method_5447(0, new class_1799(class_1802.field_8187));
        chest.method_5447(1, new class_1799(class_1802.field_8665, 3));
        chest.method_5447(2, new class_1799(class_1802.field_33400, 3));
        chest.method_5447(3, new class_1799(class_1802.field_8713, 2));
        assertInstanceOf(ForgeHeartScreen.class, game.client.field_1755);
        pick(9, new class_1799(class_1802.field_8620));
        game.actions().clickScreen(276, BOX_Y, 0);

        game.tick(900);
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < chest.method_5439(); i++) stacks.add(chest.method_5438(i));
        assertEquals(3, stacks.stream().filter(s -> s.method_31574(class_1802.field_8620)).mapToInt(class_1799::method_7947).sum(), stacks.toString());
        assertTrue(stacks.get(0).method_31574(class_1802.field_8187));
        assertEquals(3, stacks.get(1).method_7947());
        assertTrue(stacks.stream().noneMatch(s -> s.method_31574(class_1802.field_8713) || s.method_31574(class_1802.field_33400)));
        class_1263 furnace = (class_1263) game.world.method_8321(furnacePos);
        assertTrue(furnace.method_5438(1).method_31574(class_1802.field_8713));

        // Furnace slot 1 is emptied and chest slot 1 becomes 4 field_8600. Within 60 ticks the
        // golem must put field_8600 into furnace slot 1 and still leave chest slot 0 alone.
        furnace.method_5447(1, class_1799.field_8037);
        chest.method_5447(1, new class_1799(class_1802.field_8600, 4));
        game.tick(60);
        assertTrue(furnace.method_5438(1).method_31574(class_1802.field_8600));
        assertTrue(chest.method_5438(0).method_31574(class_1802.field_8187));
    }

    @Test
    void masterReturnsWhatItGatheredWhenTheRestIsGone() {
        torchMaster(1);
        class_1263 supply = (class_1263) game.world.method_8321(SUPPLY);
        // Waits until the golem has taken one of the 2 supply items, then empties the supply so
        // the craft cannot finish. The gathered item must come back to CHEST, giving a count of 1.
        for (int i = 0; i < 400 && count(supply, class_1802.field_8713, class_1802.field_8600) == 2; i++) game.tick();
        supply.method_5448();
        game.tick(100);
        assertEquals(1, count((class_1263) game.world.method_8321(CHEST), class_1802.field_8713, class_1802.field_8600));
    }

    @Test
    void masterReturnsWhatItGatheredWhenItsHeartIsTakenOut() {
        WoodGolemEntity golem = torchMaster(1);
        class_1263 supply = (class_1263) game.world.method_8321(SUPPLY);
        for (int i = 0; i < 400 && count(supply, class_1802.field_8713, class_1802.field_8600) == 2; i++) game.tick();
        // Taking the heart out must return the gathered item at once, with no tick in between.
        golem.setHeartStack(class_1799.field_8037);
        assertEquals(1, count((class_1263) game.world.method_8321(CHEST), class_1802.field_8713, class_1802.field_8600));
    }

    @Test
    void masterDeliversTheTorchesItHeldWhenTheWorldWasReopened() {
        WoodGolemEntity golem = torchMaster(2);
        // Ticks until the golem holds something, then saves and reloads the world. The recipe is
        // registered again on the new world. Two crafts of 4 must give 8 field_8810 in CHEST after
        // 400 ticks.
        for (int i = 0; i < 400 && golem.method_5998(class_1268.field_5808).method_7960(); i++) game.tick();
        game.stop();
        game = Game.start(dir);
        torchRecipe();
        game.tick(400);
        assertEquals(8, count((class_1263) game.world.method_8321(CHEST), class_1802.field_8810));
    }

    @Test
    void forgeReturnsOreTheFurnaceHadNoRoomFor() {
        class_1263 furnace = furnaceAt(new class_2338(6, 64, 3));
        // 62 ore already sit in the furnace input and 6 more in the chest, 68 in all. After 600
        // ticks, ore and ingots in chest, furnace and the golem's hand must still add up to 68. A
        // hand holding field_8713 adds 0.
        furnace.method_5447(0, new class_1799(class_1802.field_33400, 62));
        WoodGolemEntity golem = ironForge();
        class_1263 chest = (class_1263) game.world.method_8321(CHEST);
        chest.method_5447(0, new class_1799(class_1802.field_33400, 6));
        chest.method_5447(1, new class_1799(class_1802.field_8713));
        game.tick(600);
        class_1799 hand = golem.method_5998(class_1268.field_5808);
        assertEquals(68, count(chest, class_1802.field_33400, class_1802.field_8620) + count(furnace, class_1802.field_33400, class_1802.field_8620)
                + (hand.method_31574(class_1802.field_8713) ? 0 : hand.method_7947()));
    }

    @Test
    void forgeRescansWhenTheFurnaceIsBrokenOnTheWayToItsOutput() {
        class_2338 far = new class_2338(12, 64, 3);
        furnaceAt(far).method_5447(2, new class_1799(class_1802.field_8620, 3));
        WoodGolemEntity golem = ironForge();
        // Ticks until the golem passes x 4, heading to the far furnace with 3 ingots in slot 2.
        // That furnace is then broken and a new one at (6, 64, -3) gets 3 ingots. CHEST must end
        // with exactly 3.
        for (int i = 0; i < 100 && golem.method_23317() < 4; i++) game.tick();
        game.actions().breakBlock(far);
        furnaceAt(new class_2338(6, 64, -3)).method_5447(2, new class_1799(class_1802.field_8620, 3));
        game.tick(300);
        assertEquals(3, count((class_1263) game.world.method_8321(CHEST), class_1802.field_8620));
    }

    @Test
    void forgeTakesOreBackWhenTheFurnaceIsBrokenOnTheWay() {
        class_2338 far = new class_2338(12, 64, 3);
        furnaceAt(far);
        WoodGolemEntity golem = ironForge();
        ((class_1263) game.world.method_8321(CHEST)).method_5447(0, new class_1799(class_1802.field_33400, 3));
        // The far furnace is empty and CHEST holds 3 ore. Once the golem passes x 4 the furnace is
        // broken, and within 300 ticks all 3 ore must reach slot 0 of the new furnace.
        for (int i = 0; i < 100 && golem.method_23317() < 4; i++) game.tick();
        game.actions().breakBlock(far);
        class_1263 furnace = furnaceAt(new class_2338(6, 64, -3));
        game.tick(300);
        assertEquals(3, furnace.method_5438(0).method_7947());
    }
}
