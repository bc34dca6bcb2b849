/*
 * Drives the altar, lamp, jars, tooltips and cauldron through a started Game the way a player
 * would: placing blocks, clicking slots on the open screen, using held items and ticking the
 * world. The helpers share the game field, which each test sets before using them. The put, click
 * and hold helpers all pass through the first hotbar slot, so each new stack there replaces the
 * last one. Checks read the server-side entities, and turn to the client world or the rendered
 * screen only where syncing is what is being tested.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import utqi.aspect.Aspect;
import utqi.aspect.PlayerAspects;
import utqi.block.AltarBlockEntity;
import utqi.block.CustomCauldronBlock;
import utqi.block.JarBlockEntity;
import utqi.block.ModBlocks;
import utqi.client.gui.FilterSelectScreen;
import utqi.item.LampItem;
import utqi.item.ModItems;
import utqi.world.GlobalProgressData;

/** The altar and its screen, the lamp, jars, aspect tooltips and the cauldron, as a player uses them. */
class AltarJarCauldronTest {
    /**
     * The altar, the jar and the cauldron all sit at this spot; the jar test lays stone just below
     * it so the jar item lands here.
     */
    private static final class_2338 POS = new class_2338(2, 64, 0);
    private Game game;

    /** A started game (its join sync done) with an altar at POS whose screen the player opened. */
    private AltarBlockEntity openAltar(Path save) {
        game = Game.start(save);
        game.tick();
        game.world.method_8501(POS, ModBlocks.ALTAR.method_9564());
        // Using the top face opens the altar screen that click and put rely on.
        game.actions().useOnBlock(POS, class_2350.field_11036);
        return (AltarBlockEntity) game.world.method_8321(POS);
    }

    /** Left-clicks a slot of the altar screen (176×262, centred); 29 is the first hotbar slot. */
    private void click(int slot) {
        class_1735 s = ((class_465<?>) game.client.field_1755).getScreenHandler().getSlot(slot);
        // 232 and 49 are the top-left corner of the centred screen, and adding 8 aims at the
        // middle of the 16-pixel slot.
        game.actions().clickScreen(232 + s.x + 8, 49 + s.y + 8, 0);
    }

    /** Takes the stack up from the first hotbar slot and puts it down on an altar slot. */
    private void put(class_1799 stack, int slot) {
        game.player.method_31548().method_5447(0, stack);
        // Clicking hotbar slot 29 picks the stack onto the cursor, and the second click puts all
        // of it down on the target slot.
        click(29);
        click(slot);
    }

    private void hold(class_1799 stack) {
        // The stack goes into the first hotbar slot, which the next useOnBlock uses as the held
        // item.
        game.player.method_31548().method_5447(0, stack);
    }

    private List<String> tooltip(class_1799 stack) {
        return stack.getTooltip(class_1792.class_9635.DEFAULT, game.clientPlayer, class_1836.BASIC).stream()
                .map(class_2561::getString).toList();
    }

    private static class_1799 jar(String aspect, int amount, String filter) {
        // Builds jar data with the Aspect, Amount and optional Filter keys, leaving out the id
        // that a broken jar adds.
        class_2487 tag = new class_2487();
        tag.method_10582("Aspect", aspect);
        tag.method_10569("Amount", amount);
        if (filter != null) tag.method_10582("Filter", filter);
        class_1799 jar = new class_1799(ModBlocks.JAR);
        jar.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
        return jar;
    }

    @Test
    void altarAbsorbsOneItemInSixtyTicksWhileItFits(@TempDir Path save) {
        AltarBlockEntity altar = openAltar(save);
        put(new class_1799(class_1802.field_8583, 2), 0);
        // Nothing is absorbed before the sixtieth tick; that tick takes one log, worth NATURE 1,
        // and leaves one of the two.
        game.tick(59);
        assertTrue(altar.getStoredAspects().isEmpty());
        game.tick();
        assertEquals(Map.of(Aspect.NATURE, 1), altar.getStoredAspects());
        assertEquals(1, altar.getInventory().method_5438(0).method_7947());

        // Half-way through, the log is taken out and an item without aspects waits in its place.
        game.tick(30);
        // Clicking slot 0 and then slot 29 carries the half-absorbed log back to the hotbar.
        click(0);
        click(29);
        put(new class_1799(ModItems.FILTER), 0);
        // The filter gives no aspects, so it stays in place through a full sixty-tick cycle.
        game.tick(60);
        assertEquals(ModItems.FILTER, altar.getInventory().method_5438(0).method_7909());
        click(0);
        click(29);
        put(new class_1799(class_1802.field_8583), 0);
        // The log needs all sixty ticks again, so the thirty ticks it spent before being taken out
        // were not kept.
        game.tick(59);
        assertEquals(Map.of(Aspect.NATURE, 1), altar.getStoredAspects());
        game.tick();
        assertEquals(Map.of(Aspect.NATURE, 2), altar.getStoredAspects());

        // Cobblestone (EARTH 1, CHAOS 1) does not fit on 99.
        altar.getStoredAspects().put(Aspect.NATURE, 99);
        // The put above changes the live map, so the total reads 99; adding cobblestone's EARTH 1
        // and CHAOS 1 would make 101, over the 100 capacity, so two full cycles absorb nothing.
        put(new class_1799(class_1802.field_20412), 0);
        game.tick(120);
        assertEquals(1, altar.getInventory().method_5438(0).method_7947());
        assertEquals(99, altar.getTotalStored());
    }

    @Test
    void altarGivesItsBufferToAGuideBookALampAndAJar(@TempDir Path save) {
        AltarBlockEntity altar = openAltar(save);
        put(new class_1799(class_1802.field_8583), 0);
        game.tick(60);
        put(new class_1799(ModItems.GUIDE_BOOK), 1);
        // A single tick is enough for the guide book to move the whole buffer into the world's
        // balance and mark NATURE as discovered for this player.
        game.tick();
        assertTrue(altar.getStoredAspects().isEmpty());
        assertEquals(1, GlobalProgressData.get(game.world).getAspectBalance(Aspect.NATURE));
        assertTrue(PlayerAspects.get(game.world).getDiscoveredAspects(game.player.method_5667()).contains(Aspect.NATURE));

        put(new class_1799(class_1802.field_20412, 3), 0);
        // Three cobblestones over 180 ticks give EARTH 3 and CHAOS 3, six in all.
        game.tick(180);
        class_1799 lamp = new class_1799(ModItems.LAMP);
        LampItem.addAspect(lamp, Aspect.EARTH, 24);
        // Slot 1 is emptied of the guide book first so the lamp can go there.
        click(1);
        click(29);
        put(lamp, 1);
        game.tick();
        // One unit leaves the altar on this tick, so the total drops from 6 to 5.
        assertEquals(5, altar.getTotalStored());
        game.tick(5);
        lamp = altar.getInventory().method_5438(1);
        // The lamp's EARTH stops at its cap of 25, so only one EARTH moved while all three CHAOS
        // did, which leaves EARTH 2 in the altar.
        assertEquals(25, LampItem.getAspectCount(lamp, Aspect.EARTH));
        assertEquals(3, LampItem.getAspectCount(lamp, Aspect.CHAOS));
        assertEquals(Map.of(Aspect.EARTH, 2), altar.getStoredAspects());

        click(1);
        click(29);
        put(jar("EARTH", 63, null), 1);
        game.tick(2);
        // The filled jar carries its contents as block-entity data, with the same id that a broken
        // jar writes.
        class_2487 data = altar.getInventory().method_5438(1).method_57824(class_9334.field_49611).method_57461();
        assertEquals("EARTH", data.method_10558("Aspect"));
        // The jar goes from 63 to 64, taking one of the altar's two EARTH.
        assertEquals(64, data.method_10550("Amount"));
        assertEquals("utqi:jar", data.method_10558("id"));
        assertEquals(Map.of(Aspect.EARTH, 1), altar.getStoredAspects());
        // The client's copy keeps the jar in slot 1, with slot 0 empty.
        assertEquals(ModBlocks.JAR.method_8389(), ((AltarBlockEntity) game.clientWorld.method_8321(POS)).getInventory().method_5438(1).method_7909());

        // A stack of empty jars is not filled.
        click(1);
        click(29);
        // A stack of two jars gets no data at all, and the altar keeps its EARTH 1.
        put(new class_1799(ModBlocks.JAR, 2), 1);
        game.tick(2);
        assertNull(altar.getInventory().method_5438(1).method_57824(class_9334.field_49611));
        assertEquals(Map.of(Aspect.EARTH, 1), altar.getStoredAspects());
    }

    @Test
    void altarScreenShowsTheSyncedProgressAndTheClientsBuffer(@TempDir Path save) {
        openAltar(save);
        put(new class_1799(class_1802.field_8583), 0);
        game.tick(60);
        put(new class_1799(class_1802.field_20412, 2), 0);
        // Sixty ticks absorb the log, sixty more absorb one cobblestone, and the last thirty are
        // half of the next cycle. The capacity line counts NATURE too: 1 + 1 + 1 = 3.
        game.tick(90);
        class_332 drawn = game.client.renderScreen(0, 0);
        assertTrue(drawn.drawnTextures.contains(new class_332.Blit(class_2960.method_60656("container/furnace/burn_progress"), 308, 120, 12)));
        // NATURE is not discovered yet: only EARTH 1 and CHAOS 1 are listed.
        assertEquals(List.of("Ёмкость: 3/100", "1", "1"), drawn.drawnTexts);
    }

    @Test
    void tooltipsListLampAndJarContentsAndDiscoveredAspects(@TempDir Path save) {
        game = Game.start(save);
        game.tick();
        class_1799 lamp = new class_1799(ModItems.LAMP);
        LampItem.addAspect(lamp, Aspect.FIRE, 3);
        // The lamp lists all seven aspects against its cap of 25, including the empty ones.
        assertEquals(List.of("Фонарь", "Хранилище аспектов:", " • Земля 0/25", " • Огонь 3/25", " • Вода 0/25",
                " • Воздух 0/25", " • Порядок 0/25", " • Хаос 0/25", " • Время 0/25"), tooltip(lamp));
        assertEquals(List.of("Банка для аспектов", "Содержимое: Пусто"), tooltip(new class_1799(ModBlocks.JAR)));
        assertEquals(List.of("Банка для аспектов", "Содержимое:", " • Земля x5", "Фильтр: Огонь"),
                tooltip(jar("EARTH", 5, "FIRE")));

        class_1799 log = new class_1799(class_1802.field_8583);
        assertEquals(List.of("Oak Log"), tooltip(log));
        // Before NATURE is discovered the log shows no aspect lines; the command plus one tick for
        // the sync adds them.
        game.command("utqi aspect give nature 1");
        game.tick();
        assertEquals(List.of("Oak Log", "Аспекты:", " • Природа x1"), tooltip(log));
    }

    @Test
    void jarKeepsItsContentsAndFilterThroughBreakingAndPlacing(@TempDir Path save) {
        game = Game.start(save);
        game.tick();
        class_2338 floor = POS.method_10074();
        // The stone gives the jar item a top face to be placed on, so the jar lands at POS.
        game.world.method_8501(floor, class_7923.field_41175.method_10223(class_2960.method_60656("stone")).method_9564());
        hold(jar("EARTH", 5, null));
        game.actions().useOnBlock(floor, class_2350.field_11036);
        JarBlockEntity jar = (JarBlockEntity) game.world.method_8321(POS);
        assertEquals(Aspect.EARTH, jar.getStoredAspect());
        assertEquals(5, jar.getAmount());

        // The seven primal aspects are discovered: FIRE is the second cell of the first row.
        hold(new class_1799(ModItems.FILTER));
        game.actions().useOnBlock(POS, class_2350.field_11036);
        assertInstanceOf(FilterSelectScreen.class, game.client.field_1755);
        // Rendering with the mouse at 277, 172 checks that the FIRE label is drawn there before
        // that spot is clicked.
        assertTrue(game.client.renderScreen(277, 172).drawnTexts.contains("Огонь"));
        game.actions().clickScreen(277, 172, 0);
        game.tick();
        // The choice goes to the server and comes back by sync, so the client world's jar is read
        // only after a tick.
        assertEquals(Aspect.FIRE, ((JarBlockEntity) game.clientWorld.method_8321(POS)).getFilterAspect());

        game.actions().breakBlock(POS);
        List<class_1799> drops = game.world.getEntities().stream()
                .filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        // Exactly one item entity drops, and its tooltip shows the kept contents and filter.
        assertEquals(1, drops.size());
        assertEquals(List.of("Банка для аспектов", "Содержимое:", " • Земля x5", "Фильтр: Огонь"), tooltip(drops.get(0)));
        hold(drops.get(0));
        game.actions().useOnBlock(floor, class_2350.field_11036);
        jar = (JarBlockEntity) game.world.method_8321(POS);
        // Placing the dropped item restores both the filter and the amount in a new entity.
        assertEquals(Aspect.FIRE, jar.getFilterAspect());
        assertEquals(5, jar.getAmount());

        game.actions().sneak(true);
        // Placing the dropped item emptied the hand, so a sneaking use clears the jar.
        game.actions().useOnBlock(POS, class_2350.field_11036);
        assertNull(jar.getStoredAspect());
        assertEquals(0, jar.getAmount());
    }

    /** Uses the held stack on the cauldron at POS, checks its level after, and returns what the hand then holds. */
    private class_1799 useOnCauldron(class_1799 held, int level) {
        hold(held);
        game.actions().useOnBlock(POS, class_2350.field_11036);
        // LEVEL is read from the server's block state after the use.
        assertEquals(level, game.world.method_8320(POS).method_11654(CustomCauldronBlock.LEVEL));
        return game.player.method_31548().method_5438(0);
    }

    @Test
    void cauldronTakesAndGivesWaterByBucketAndBottle(@TempDir Path save) {
        game = Game.start(save);
        game.world.method_8501(POS, ModBlocks.CUSTOM_CAULDRON.method_9564());
        class_1799 water = class_1844.method_57400(class_1802.field_8574, class_1847.field_8991);
        class_1799 awkward = class_1844.method_57400(class_1802.field_8574,
                class_6880.of(new class_1847.Potion("awkward"), class_2960.method_60656("awkward")));
        // A water bucket fills the cauldron to 3 and leaves an empty bucket, which then takes the
        // water back out to 0.
        assertEquals(class_1802.field_8550, useOnCauldron(new class_1799(class_1802.field_8705), 3).method_7909());
        assertEquals(class_1802.field_8705, useOnCauldron(new class_1799(class_1802.field_8550), 0).method_7909());
        // A water bottle adds one level and leaves a glass bottle, which takes that level back as
        // a water potion equal in item and components.
        assertEquals(class_1802.field_8469, useOnCauldron(water.method_7972(), 1).method_7909());
        assertTrue(class_1799.method_31577(water, useOnCauldron(new class_1799(class_1802.field_8469), 0)));
        // An awkward potion is not taken: the cauldron stays at 0 and the hand keeps the same
        // potion.
        assertTrue(class_1799.method_31577(awkward, useOnCauldron(awkward.method_7972(), 0)));
    }
}
