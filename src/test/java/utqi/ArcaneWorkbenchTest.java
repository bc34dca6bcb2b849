/*
 * Drives the arcane workbench through the Game harness. start places the block and returns its
 * block entity, and lay fills grid slots 0–8 through the open screen by clicking each stack from
 * slot 37 into slot i. use, with a lamp in hand, starts a craft, whose outcome the tests read from
 * the lamp's aspect counts, the bench's slots 0–9 and the last overlay message. Each test gets its
 * own save directory. The persistence test stops and restarts the game on that directory to see
 * slot contents survive a reload.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_465;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import utqi.aspect.Aspect;
import utqi.block.ArcaneWorkbenchBlockEntity;
import utqi.block.ModBlocks;
import utqi.client.screen.ArcaneWorkbenchScreen;
import utqi.item.LampItem;
import utqi.item.ModItems;
import utqi.world.GlobalProgressData;

/** The arcane workbench's menu, and golem hearts crafted in it with a lamp, behind research. */
class ArcaneWorkbenchTest {
    /**
     * Every test puts the workbench here, and both use and click reach it through this position.
     */
    private static final class_2338 POS = new class_2338(2, 64, 0);
    private static final class_1792 IRON = class_1802.field_8620;
    private static final class_1792 DUST = class_1802.field_8725;
    /**
     * Grid pattern in slot order 0–8: iron in the four corners, DUST on the four edges and a third
     * item in the centre. The lamp tests expect this pattern to make an empty heart.
     */
    private static final class_1792[] EMPTY_HEART = {IRON, DUST, IRON, DUST, class_1802.field_8793, DUST, IRON, DUST, IRON};
    /**
     * start reassigns it, and so does the restart in the persistence test, so the helpers always
     * act on the current game.
     */
    private Game game;

    private ArcaneWorkbenchBlockEntity start(Path save) {
        game = Game.start(save);
        // One tick passes before the block is placed. The cast below needs the placement to have
        // created a block entity at POS.
        game.tick();
        game.world.method_8501(POS, ModBlocks.ARCANE_WORKBENCH.method_9564());
        return (ArcaneWorkbenchBlockEntity) game.world.method_8321(POS);
    }

    private void hold(class_1799 stack) {
        game.player.method_31548().method_5447(0, stack);
    }

    /**
     * Uses whatever is in slot 0 on the bench's top face and returns slot 0 afterwards. That is
     * how the tests see what the craft took from the lamp.
     */
    private class_1799 use() {
        game.actions().useOnBlock(POS, class_2350.field_11036);
        return game.player.method_31548().method_5438(0);
    }

    /** Clicks a slot of the workbench screen (256×256, centred); 37 is the first hotbar slot. */
    private void click(int slot) {
        class_1735 s = ((class_465<?>) game.client.field_1755).getScreenHandler().getSlot(slot);
        // A 256×256 screen centred at (192, 52) implies a 640×360 window. The extra 8 aims at the
        // middle of the 16-pixel slot.
        game.actions().clickScreen(192 + s.x + 8, 52 + s.y + 8, 0);
    }

    /** Opens the workbench with an empty hand, lays the pattern out in the grid from the hotbar, closes it. */
    private void lay(class_1792... pattern) {
        // An empty hand opens the menu instead of starting a craft.
        hold(class_1799.field_8037);
        use();
        for (int i = 0; i < 9; i++) {
            hold(new class_1799(pattern[i]));
            // Picks the held one-item stack up from slot 37 and drops it on grid slot i, so the
            // grid ends with one item per slot. pattern needs at least nine entries.
            click(37);
            click(i);
        }
        // The screen is closed so that the next use acts on the block again.
        game.client.field_1755.method_25419();
    }

    private static class_1799 lamp(Aspect firstAspect, int firstAmount, Aspect secondAspect, int secondAmount) {
        class_1799 lamp = new class_1799(ModItems.LAMP);
        LampItem.addAspect(lamp, firstAspect, firstAmount);
        LampItem.addAspect(lamp, secondAspect, secondAmount);
        return lamp;
    }

    /**
     * Fails unless the message went to the overlay, and only then reads its text.
     */
    private String lastMessage() {
        class_1657.ReceivedMessage message = game.player.getLastMessage();
        assertTrue(message.overlay());
        return message.getString();
    }

    @Test
    void menuKeepsItsItemsSavesThemWithTheBlockAndDropsThem(@TempDir Path save) {
        start(save);
        use();
        assertInstanceOf(ArcaneWorkbenchScreen.class, game.client.field_1755);
        // 46 slots are nine grid slots, result slot 9 and 36 player slots. That puts the first
        // hotbar slot at 37.
        assertEquals(46, ((class_465<?>) game.client.field_1755).getScreenHandler().field_7761.size());
        // A frame of this menu draws a single texture.
        assertEquals(1, game.client.renderScreen(0, 0).drawnTextures.size());
        hold(new class_1799(IRON, 4));
        click(37);
        click(4);
        game.client.field_1755.method_25419();
        game.stop();

        // Restarting on the same save reads the block entity back, so the four iron in centre slot
        // 4 must have been saved with the block.
        game = Game.start(save);
        assertEquals(4, ((ArcaneWorkbenchBlockEntity) game.world.method_8321(POS)).method_5438(4).method_7947());
        // Breaking the bench must leave its contents as exactly one item entity holding all four
        // iron.
        game.actions().breakBlock(POS);
        List<class_1799> drops = game.world.getEntities().stream()
                .filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        assertEquals(1, drops.size());
        assertEquals(IRON, drops.get(0).method_7909());
        assertEquals(4, drops.get(0).method_7947());
    }

    @Test
    void lampCraftsAResearchedHeartIntoTheResultSlot(@TempDir Path save) {
        ArcaneWorkbenchBlockEntity bench = start(save);
        // Unlocks every research node, so only the pattern and the lamp decide the outcome.
        game.command("utqi unlock_all");
        lay(EMPTY_HEART);
        hold(lamp(Aspect.ORDO, 12, Aspect.FIRE, 10));
        class_1799 lamp = use();
        assertEquals("§a[!] §fГолемное сердце успешно сформировано!", lastMessage());
        // Worked numbers: the lamp held 12 ORDO and 10 FIRE and keeps 2 and 0, so the empty heart
        // costs 10 of each.
        assertEquals(2, LampItem.getAspectCount(lamp, Aspect.ORDO));
        assertEquals(0, LampItem.getAspectCount(lamp, Aspect.FIRE));
        for (int i = 0; i < 9; i++) {
            // All nine grid slots are consumed, and the result lands in slot 9 with the
            // utqi:finalized flag set in its data.
            assertTrue(bench.method_5438(i).method_7960());
        }
        class_1799 heart = bench.method_5438(9);
        assertEquals(ModItems.EMPTY_HEART, heart.method_7909());
        assertTrue(heart.method_57824(class_9334.field_49628).method_57461().method_10577("utqi:finalized"));

        // While the heart is still in the result slot, a second craft takes nothing.
        lay(EMPTY_HEART);
        hold(lamp(Aspect.ORDO, 12, Aspect.FIRE, 10));
        lamp = use();
        // The refusal comes before any cost. The lamp keeps its 12 ORDO, the new grid stays laid
        // out, and slot 9 still holds the first heart.
        assertEquals("§c[!] §fЗаберите готовый предмет из ячейки результата.", lastMessage());
        assertEquals(12, LampItem.getAspectCount(lamp, Aspect.ORDO));
        assertEquals(IRON, bench.method_5438(0).method_7909());
        assertEquals(heart, bench.method_5438(9));
    }

    @Test
    void refusesUnresearchedShortLampAndUnknownPattern(@TempDir Path save) {
        ArcaneWorkbenchBlockEntity bench = start(save);
        lay(EMPTY_HEART);
        hold(lamp(Aspect.ORDO, 10, Aspect.FIRE, 10));
        class_1799 lamp = use();
        // Without research the craft is refused, and the lamp keeps all of its aspects.
        assertEquals("§c[!] §fТайны этого артефакта вам еще не открылись.", lastMessage());
        assertEquals(10, LampItem.getAspectCount(lamp, Aspect.ORDO));

        // Unlocking node 7 lets this pattern through the research check, so the next refusal must
        // come from the lamp.
        GlobalProgressData.get(game.world).unlock(7, game.world);
        hold(lamp(Aspect.ORDO, 9, Aspect.FIRE, 10));
        lamp = use();
        // 9 ORDO is one short of the 10 the heart costs, so nothing is taken. Both counts stay,
        // the grid stays, and the result slot stays empty.
        assertEquals("§c[!] §fНедостаточно аспектов в фонаре для этого ритуала.", lastMessage());
        assertEquals(9, LampItem.getAspectCount(lamp, Aspect.ORDO));
        assertEquals(10, LampItem.getAspectCount(lamp, Aspect.FIRE));
        assertEquals(IRON, bench.method_5438(0).method_7909());
        assertTrue(bench.method_5438(9).method_7960());

        // Taking the centre out of the grid leaves no known pattern.
        hold(class_1799.field_8037);
        use();
        // Moves the centre item from grid slot 4 to slot 38, which leaves the pattern with a hole.
        click(4);
        click(38);
        game.client.field_1755.method_25419();
        hold(lamp(Aspect.ORDO, 10, Aspect.FIRE, 10));
        // A lamp with enough aspects now gets the unknown-pattern message, so the pattern is
        // checked separately from the cost.
        use();
        assertEquals("§e[!] §fМатрица верстака не образует известный узор.", lastMessage());
    }

    @Test
    void finishingTheMinerNodeUnlocksTheMinerHeartAndNotTheMasterHeart(@TempDir Path save) {
        ArcaneWorkbenchBlockEntity bench = start(save);
        // The research table finishes a node by unlocking it in the world's progress.
        GlobalProgressData.get(game.world).unlock(12, game.world);
        // Node 12 alone lets this pattern, with an empty heart in the centre, make the miner
        // heart.
        class_1792 cobble = class_1802.field_20412;
        lay(cobble, class_1802.field_8403, cobble, IRON, ModItems.EMPTY_HEART, IRON, cobble, IRON, cobble);
        hold(lamp(Aspect.EARTH, 15, Aspect.FIRE, 10));
        use();
        assertEquals(ModItems.MINER_HEART, bench.method_5438(9).method_7909());

        class_1792 gold = class_1802.field_8695;
        class_1792 diamond = class_1802.field_8477;
        lay(gold, class_1802.field_8465, gold, diamond, ModItems.EMPTY_HEART, diamond, gold, diamond, gold);
        // The second pattern, also around an empty heart, gets the research refusal despite a lamp
        // with 25 ORDO and 15 FIRE, so node 12 does not cover it.
        hold(lamp(Aspect.ORDO, 25, Aspect.FIRE, 15));
        use();
        assertEquals("§c[!] §fТайны этого артефакта вам еще не открылись.", lastMessage());
    }
}
