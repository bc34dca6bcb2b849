/*
 * Exercises the familiar features through player actions in the Game harness. The minion book
 * selects a familiar on its screen and summons a tamed custom parrot. Parrots carried by the
 * player make a kill drop one item. The nether phantom catches the player, carries them up, lets
 * go and then waits out a cooldown. Each test starts a fresh game in the shared temporary
 * directory.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Actions;
import standin.Game;
import utqi.client.screen.MinionBookScreen;
import utqi.entity.CustomParrotEntity;
import utqi.entity.ModEntities;
import utqi.entity.NetherPhantomEntity;
import utqi.item.MinionBookItem;
import utqi.item.ModItems;

class FamiliarPhantomTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    @TempDir
    Path dir;

    /**
     * Uses a fresh minion book, never opened on its screen, and returns the newest entity, which
     * is the one the summon just added.
     */
    private static CustomParrotEntity summon(Game game) {
        game.player.method_6122(MAIN, new class_1799(ModItems.MINION_BOOK));
        game.actions().useItem(MAIN);
        return (CustomParrotEntity) game.world.getEntities().get(game.world.getEntities().size() - 1);
    }

    @Test
    void minionBookSelectsAndSummonsTheFamiliar() {
        Game game = Game.start(dir);
        Actions actions = game.actions();
        game.player.method_6122(MAIN, new class_1799(ModItems.MINION_BOOK));
        actions.sneak(true);
        actions.useItem(MAIN);
        assertInstanceOf(MinionBookScreen.class, game.client.field_1755);
        // The click at (320, 180) picks familiar 0 and closes the screen, and after a tick the
        // choice is stored as SelectedMinion in the book's data.
        assertTrue(actions.clickScreen(320, 180, 0));
        assertNull(game.client.field_1755);
        game.tick();
        class_1799 book = game.player.method_5998(MAIN);
        class_2487 data = book.method_57824(class_9334.field_49628).method_57461();
        assertTrue(data.method_10545("SelectedMinion"));
        assertEquals(0, data.method_10550("SelectedMinion"));

        actions.sneak(false);
        actions.useItem(MAIN);
        // Entity 0 is the player, so the summoned parrot is entity 1.
        CustomParrotEntity parrot = (CustomParrotEntity) game.world.getEntities().get(1);
        assertTrue(parrot.method_6181());
        assertTrue(parrot.method_6171(game.player));
        assertEquals("§aФамильяр призван и приручен!", game.player.getLastMessage().getString());

        // Familiar 1 is refused, and the entity count staying at 2 shows nothing was summoned.
        MinionBookItem.setSelectedMinionId(book, 1);
        actions.useItem(MAIN);
        assertEquals("§cФамильяр не выбран или заблокирован!", game.player.getLastMessage().getString());
        assertEquals(2, game.world.getEntities().size());
    }

    @Test
    void parrotOnShoulderGivesBoneMealForKills() {
        Game game = Game.start(dir);
        Actions actions = game.actions();
        CustomParrotEntity[] parrots = {summon(game), summon(game), summon(game), summon(game)};
        game.player.method_6122(MAIN, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("cookie"))));
        // Using a cookie on a parrot leaves method_7356 empty and drops nothing.
        actions.useOnEntity(parrots[0]);
        assertTrue(game.player.method_7356().method_33133());
        assertTrue(drops(game, parrots[0]).isEmpty());
        game.player.method_6122(MAIN, class_1799.field_8037);
        // With an empty hand each parrot goes to the player: the first fills method_7356 and the
        // second fills method_7308. The fourth finds both full and stays in the world.
        actions.useOnEntity(parrots[1]);
        assertEquals("utqi:custom_parrot", game.player.method_7356().method_10558("id"));
        assertTrue(game.player.method_7308().method_33133());
        actions.useOnEntity(parrots[2]);
        assertEquals("utqi:custom_parrot", game.player.method_7308().method_10558("id"));
        actions.useOnEntity(parrots[3]);
        game.tick();
        // After one tick only the player and the fourth parrot remain as entities.
        assertEquals(List.of(game.player, parrots[3]), game.world.getEntities());

        class_1309 zombie = (class_1309) class_7923.field_41177.method_10223(class_2960.method_60656("zombie")).method_5883(game.world);
        zombie.method_5808(3.5, 64, 0.5, 0, 0);
        game.world.method_8649(zombie);
        // At health 1 a single attack kills, and with parrots on the player the kill drops exactly
        // one item of the asserted kind.
        zombie.setHealth(1);
        actions.attack(zombie);
        assertFalse(zombie.method_5805());
        assertEquals(1, drops(game, zombie).size());
        assertEquals(class_1802.field_8324, drops(game, zombie).get(0).method_6983().method_7909());
    }

    private static List<class_1542> drops(Game game, class_1297 at) {
        // Item entities inside the entity's box grown by 0.5 on each side.
        return game.world.method_8390(class_1542.class, at.method_5829().method_1014(0.5), e -> true);
    }

    @Test
    void netherPhantomLiftsThePlayerThenCoolsDown() {
        Game game = Game.start(dir);
        NetherPhantomEntity phantom = ModEntities.NETHER_PHANTOM.method_5883(game.world);
        phantom.method_5808(0.5, 70, 0.5, 0, 0);
        game.world.method_8649(phantom);
        // field_6017 is set to 3 and must be 0 after the grab, while health stays at 20.
        game.player.field_6017 = 3;
        int ticks = 0;
        while (!game.player.method_31549().field_7479 && ticks++ < 100) game.tick();
        assertTrue(game.player.method_31549().field_7478);
        assertEquals(20, game.player.getHealth());
        assertEquals(0, game.player.field_6017);
        double startY = game.player.method_23318();
        // After 98 more ticks the player hangs 0.7 below the phantom and has risen more than 38
        // blocks since the grab was seen.
        game.tick(98);
        assertEquals(phantom.method_23318() - 0.7, game.player.method_23318(), 1e-6);
        assertTrue(game.player.method_23318() > startY + 38);
        assertTrue(game.player.method_31549().field_7479);
        // On the next tick both flags turn off and the vertical velocity is -1.2.
        game.tick();
        assertFalse(game.player.method_31549().field_7478);
        assertFalse(game.player.method_31549().field_7479);
        assertEquals(-1.2, game.player.getVelocity().field_1351);

        // After the player is stopped, 199 ticks still pass with no new grab, and health has
        // dropped below 20. By 60 ticks later the player is grabbed again, so the cooldown ends
        // between 200 and 259 ticks after the release.
        game.player.method_18799(class_243.field_1353);
        game.tick(199);
        assertFalse(game.player.method_31549().field_7478);
        assertTrue(game.player.getHealth() < 20);
        game.tick(60);
        assertTrue(game.player.method_31549().field_7478);
    }

    /**
     * Spawns a phantom one block above the player and checks that it grabs within one tick.
     */
    private static NetherPhantomEntity grab(Game game) {
        NetherPhantomEntity phantom = ModEntities.NETHER_PHANTOM.method_5883(game.world);
        phantom.method_5808(game.player.method_23317(), game.player.method_23318() + 1, game.player.method_23321(), 0, 0);
        game.world.method_8649(phantom);
        game.tick();
        assertTrue(game.player.method_31549().field_7478);
        return phantom;
    }

    @Test
    void netherPhantomLetsGoEarly() {
        Game game = Game.start(dir);
        grab(game);
        // Moving the player 20 blocks away breaks the hold within a tick.
        game.player.method_5808(0.5, 64, 20.5, 0, 0);
        game.tick();
        assertFalse(game.player.method_31549().field_7478);

        // Removing the phantom lets go at once, without a tick.
        grab(game).method_31472();
        assertFalse(game.player.method_31549().field_7478);

        grab(game);
        // A killed player is let go on the next tick.
        game.player.kill();
        game.tick();
        assertFalse(game.player.method_31549().field_7479);
    }
}
