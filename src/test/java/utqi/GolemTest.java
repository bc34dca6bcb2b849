/*
 * Drives golem behaviour end to end through a Game started in a temporary directory. Each test
 * starts the game, places blocks, puts items in the player's hand and uses them on blocks and
 * golems. It then checks the golems found in the world, their hearts, goals, glow and bindings,
 * and the chat messages the player got. The helpers read the shared game field, so a test must
 * assign it with Game.start before calling them. The persistence test stops the game and starts it
 * again on the same directory, so the golem is read back from the saved world.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import utqi.entity.BaseModGolemEntity;
import utqi.entity.MetalGolemEntity;
import utqi.entity.WoodGolemEntity;
import utqi.item.IGolemHeart;
import utqi.item.ModItems;

class GolemTest {
    @TempDir
    Path dir;
    Game game;

    /**
     * Turns the block id string into a block state and sets it at pos. Tests use ids such as
     * stone, chest and short_grass.
     */
    private void place(class_2338 pos, String block) {
        game.world.method_8501(pos, class_7923.field_41175.method_10223(class_2960.method_60656(block)).method_9564());
    }

    /**
     * Replaces the player's stack in that hand with a new stack of count items, so whatever was
     * held before is gone rather than moved to the inventory.
     */
    private void hold(class_1792 item, int count) {
        game.player.method_6122(class_1268.field_5808, new class_1799(item, count));
    }

    /** Spawns a golem with an egg on the top of a stone block at (x, 63, z) and gives it the heart (if any). */
    private BaseModGolemEntity spawn(class_1792 egg, int x, int z, class_1792 heart) {
        class_2338 pos = new class_2338(x, 63, z);
        place(pos, "stone");
        hold(egg, 1);
        game.actions().useOnBlock(pos, class_2350.field_11036);
        // Takes the last golem in the world's entity list as the one just spawned. This relies on
        // new entities coming last, and it throws if no golem exists.
        BaseModGolemEntity golem = golems().get(golems().size() - 1);
        // A null heart leaves the golem heartless, which the empty-golem bell case needs.
        if (heart != null) {
            hold(heart, 1);
            game.actions().useOnEntity(golem);
        }
        return golem;
    }

    /** Selects the golem with the bell and sneak-clicks the block's top; the message the player got. */
    private String bell(BaseModGolemEntity golem, class_2338 pos) {
        hold(ModItems.BELL, 1);
        game.actions().useOnEntity(golem);
        // The block click is made while sneaking, and sneaking is switched off again afterwards.
        // Later uses on a golem in the same test must not be sneak-clicks, because with an empty
        // hand a sneak-click takes the heart out.
        game.actions().sneak(true);
        game.actions().useOnBlock(pos, class_2350.field_11036);
        game.actions().sneak(false);
        return lastMessage();
    }

    private List<BaseModGolemEntity> golems() {
        return game.world.getEntities().stream().filter(e -> e instanceof BaseModGolemEntity)
                .map(e -> (BaseModGolemEntity) e).toList();
    }

    /**
     * Counts only goals whose classes are nested inside an IGolemHeart type, that is, goals a
     * heart added. Top-level goal classes have no enclosing class and are skipped. The farmer
     * heart gives 1 and the guard heart 2 in the tests below.
     */
    private static long heartGoals(BaseModGolemEntity golem) {
        return golem.getGoalSelector().getGoals().stream()
                .filter(g -> g.getClass().getEnclosingClass() != null
                        && IGolemHeart.class.isAssignableFrom(g.getClass().getEnclosingClass())).count();
    }

    private String lastMessage() {
        // Throws if the player has received no messages yet.
        return game.player.receivedMessages.get(game.player.receivedMessages.size() - 1).getString();
    }

    @Test
    void spawnEggsSpawnOnTheFaceOrInsideGrassAndAreUsedUpInSurvival() {
        game = Game.start(dir);
        class_2338 stone = new class_2338(3, 63, 0);
        place(stone, "stone");
        hold(ModItems.WOOD_GOLEM_SPAWN_EGG, 2);
        // Clicking the east side of the stone at (3, 63, 0) puts the golem one block further along
        // x, at (4, 63, 0). It uses up one of the two eggs and leaves 1.
        game.actions().useOnBlock(stone, class_2350.field_11034);
        class_1297 wood = golems().get(0);
        assertInstanceOf(WoodGolemEntity.class, wood);
        assertEquals(new class_2338(4, 63, 0), wood.method_24515());
        assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());

        class_2338 grass = new class_2338(-3, 64, 0);
        place(grass, "short_grass");
        game.player.setGameMode(class_1657.GameMode.CREATIVE);
        hold(ModItems.METAL_GOLEM_SPAWN_EGG, 1);
        // The grass at y 64 is clicked on its top, yet the golem spawns inside the grass block
        // itself. In creative the single egg stays in hand.
        game.actions().useOnBlock(grass, class_2350.field_11036);
        class_1297 metal = golems().get(1);
        assertInstanceOf(MetalGolemEntity.class, metal);
        assertEquals(grass, metal.method_24515());
        assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
    }

    @Test
    void heartsGoInAndOutAndDropOnDeath() {
        game = Game.start(dir);
        BaseModGolemEntity golem = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, 0, 3, null);
        // With two hearts in hand, fitting one leaves 1 and adds a single heart goal.
        hold(ModItems.FARMER_HEART, 2);
        game.actions().useOnEntity(golem);
        assertSame(ModItems.FARMER_HEART, golem.getHeartStack().method_7909());
        assertEquals(1, game.player.method_5998(class_1268.field_5808).method_7947());
        assertEquals(1, heartGoals(golem));

        // A second heart is refused while one is fitted, so the farmer heart stays.
        hold(ModItems.GUARD_HEART, 1);
        game.actions().useOnEntity(golem);
        assertSame(ModItems.FARMER_HEART, golem.getHeartStack().method_7909());

        // With an empty hand and sneaking, using the golem takes the heart out into the player's
        // inventory and removes its goal. The >= 0 check then finds the heart stack in the
        // inventory.
        game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.actions().sneak(true);
        game.actions().useOnEntity(golem);
        assertTrue(golem.getHeartStack().method_7960());
        assertEquals(0, heartGoals(golem));
        assertTrue(game.player.method_31548().method_7395(new class_1799(ModItems.FARMER_HEART)) >= 0);

        game.actions().sneak(false);
        hold(ModItems.GUARD_HEART, 1);
        game.actions().useOnEntity(golem);
        assertEquals(2, heartGoals(golem));
        // Fills all 36 main inventory slots, so the next heart taken out has nowhere to go and
        // must drop as an item entity.
        for (int i = 0; i < 36; i++) {
            game.player.method_31548().main.set(i, new class_1799(ModItems.EMPTY_HEART, 1));
        }
        game.actions().sneak(true);
        game.actions().useOnEntity(golem);
        assertTrue(golem.getHeartStack().method_7960());
        assertTrue(droppedItems().contains(ModItems.GUARD_HEART));

        game.actions().sneak(false);
        // Slot 0 is selected so that the lumberjack heart is the held stack when it is used on the
        // golem.
        game.player.method_31548().main.set(0, new class_1799(ModItems.LUMBERJACK_HEART, 1));
        game.player.method_31548().selectedSlot = 0;
        game.actions().useOnEntity(golem);
        // Attacks every 10 ticks, at most 100 times, until the golem is removed. The heart it
        // carried must then be among the dropped items.
        for (int i = 0; i < 100 && !golem.isRemoved(); i++) {
            game.actions().attack(golem);
            game.tick(10);
        }
        assertTrue(golem.isRemoved());
        assertTrue(droppedItems().contains(ModItems.LUMBERJACK_HEART));
    }

    /**
     * Lists the item of every dropped item entity in the world, duplicates included.
     */
    private List<class_1792> droppedItems() {
        return game.world.getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    @Test
    void bellBindsChestHeartsToChestsAndSetsWorkAreasForOthers() {
        game = Game.start(dir);
        BaseModGolemEntity farmer = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, 0, 3, ModItems.FARMER_HEART);
        class_2338 stone = new class_2338(5, 63, 5);
        class_2338 chest = new class_2338(6, 64, 5);
        place(stone, "stone");
        place(chest, "chest");

        // Using the bell on a golem selects it and makes it glow. The next block click ends the
        // selection either way; here it gives the error that the farmer heart needs a chest,
        // clears the glow and binds nothing.
        hold(ModItems.BELL, 1);
        game.actions().useOnEntity(farmer);
        assertTrue(farmer.isGlowing());
        assertEquals("Голем выбран! Кликни по блоку или сундуку.", lastMessage());
        game.actions().useOnBlock(stone, class_2350.field_11036);
        assertEquals("§cОшибка: Этому сердцу нужен сундук!", lastMessage());
        assertFalse(farmer.isGlowing());
        assertNull(farmer.getBoundChest());

        // A chest heart bound to a chest turns on hauling mode.
        assertEquals("Голем успешно привязан к работе у сундука!", bell(farmer, chest));
        assertEquals(chest, farmer.getBoundChest());
        assertTrue(farmer.isHaulingMode());
        assertFalse(farmer.isGlowing());

        BaseModGolemEntity lumberjack = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, 0, -3, ModItems.LUMBERJACK_HEART);
        // A lumberjack heart accepts a plain block as its work area, and the reply gives its
        // coordinates 5, 63, 5. Within 80 ticks the golem must come to within 2 blocks of it.
        assertEquals("Рабочая зона успешно установлена на координатах: 5, 63, 5", bell(lumberjack, stone));
        assertFalse(lumberjack.isGlowing());
        for (int i = 0; i < 80 && !lumberjack.method_24515().method_19771(stone, 2.0); i++) {
            game.tick();
        }
        assertTrue(lumberjack.method_24515().method_19771(stone, 2.0));

        BaseModGolemEntity empty = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, -3, 0, null);
        // A golem with no heart gets the error and is deselected.
        assertEquals("§cОшибка: У голема нет подходящего сердца!", bell(empty, stone));
        assertFalse(empty.isGlowing());
    }

    @Test
    void bellBindsOnlyTheClickingPlayersLivingGolem() {
        game = Game.start(dir);
        BaseModGolemEntity golem = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, 0, 3, ModItems.LUMBERJACK_HEART);
        class_2338 stone = new class_2338(5, 63, 5);
        place(stone, "stone");
        hold(ModItems.BELL, 1);
        game.actions().useOnEntity(golem);
        // A second player uses the bell directly on the stone's top. The result is field_5811 and
        // no chest is bound, so the first player's selection is not used for the other player.
        class_3222 other = new class_3222(game.server, game.world, "Other");
        class_3965 top = new class_3965(new class_243(5.5, 64, 5.5), class_2350.field_11036, stone, false);
        assertEquals(class_1269.field_5811, ModItems.BELL.method_7884(new class_1838(other, class_1268.field_5808, top)));
        assertNull(golem.getBoundChest());
        // Once the selected golem is dead, the first player's click binds nothing either.
        golem.kill();
        game.actions().useOnBlock(stone, class_2350.field_11036);
        assertNull(golem.getBoundChest());
    }

    @Test
    void golemsFollowTheNearestSurvivalPlayerAndStopAtTwoAndAHalfBlocks() {
        game = Game.start(dir);
        // A creative player is not followed: after 40 ticks the golem spawned 10 blocks away is
        // still more than 3.5 blocks off.
        game.player.setGameMode(class_1657.GameMode.CREATIVE);
        BaseModGolemEntity golem = spawn(ModItems.METAL_GOLEM_SPAWN_EGG, 10, 0, null);
        game.tick(40);
        assertTrue(golem.method_5739(game.player) > 3.5);

        game.player.setGameMode(class_1657.GameMode.SURVIVAL);
        // In survival, the golem moved back to (10.5, 64, 0.5) must close to 2.5 blocks within 40
        // ticks. Three ticks later it must still be over 1.77 away, so it stops instead of walking
        // into the player.
        golem.method_5808(10.5, 64, 0.5, 0, 0);
        for (int i = 0; i < 40 && golem.method_5739(game.player) > 2.5; i++) {
            game.tick();
        }
        assertTrue(golem.method_5739(game.player) <= 2.5);
        game.tick(3);
        assertTrue(golem.method_5739(game.player) > 1.77);
    }

    @Test
    void heartBindingAndMasterTargetsComeBackWithTheWorld() {
        game = Game.start(dir);
        BaseModGolemEntity golem = spawn(ModItems.WOOD_GOLEM_SPAWN_EGG, 0, 3, ModItems.FARMER_HEART);
        class_2338 chest = new class_2338(8, 64, 3);
        place(chest, "chest");
        bell(golem, chest);
        // After stop and start on the same directory, the golem must come back with its heart,
        // hauling mode, chest and this one-stack target list.
        golem.setMasterTargets(List.of(new class_1799(class_1802.field_8620, 1)));
        game.stop();

        game = Game.start(dir);
        BaseModGolemEntity loaded = golems().get(0);
        assertSame(ModItems.FARMER_HEART, loaded.getHeartStack().method_7909());
        assertTrue(loaded.isHaulingMode());
        assertEquals(chest, loaded.getBoundChest());
        assertSame(class_1802.field_8620, loaded.getMasterTargets().get(0).method_7909());
        // The 80 ticks show the reloaded binding is in use: the golem must walk to within 2 blocks
        // of the chest.
        game.tick(80);
        assertTrue(loaded.method_24515().method_19771(chest, 2.0));
    }
}
