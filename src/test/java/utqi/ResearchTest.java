/*
 * Plays through the research loop as a player would, with a new Game for each test: clicks at
 * fixed pixel positions on the guide and table screens, item use, and commands that give aspects.
 * Each test starts from an empty save with the guide book in slot 0. After an action the server
 * must answer, g.tick() runs before results are checked. Client state is read from the static
 * fields of GuideProgress, and the world's shared balances and unlocked nodes are read from
 * GlobalProgressData.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import standin.Lang;
import utqi.aspect.Aspect;
import utqi.block.ModBlocks;
import utqi.client.screen.GuideBookScreen;
import utqi.client.screen.GuideNode;
import utqi.client.screen.TableScreen;
import utqi.item.ModItems;
import utqi.item.ResearchScrollItem;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

class ResearchTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_2338 TABLE = new class_2338(2, 64, 0);

    /**
     * JUnit injects a new directory here for each test method, so every Game in start() begins
     * from an empty save.
     */
    @TempDir
    Path dir;
    private Game g;
    private class_1661 inv;

    @BeforeEach
    void start() {
        g = Game.start(dir);
        g.tick();
        inv = g.player.method_31548();
        inv.method_5447(0, new class_1799(ModItems.GUIDE_BOOK));
    }

    private List<String> texts() {
        return g.client.renderScreen(0, 0).drawnTexts;
    }

    private List<String> tooltip(class_1799 stack) {
        return stack.getTooltip(class_1792.class_9635.DEFAULT, g.clientPlayer, class_1836.BASIC).stream()
                .map(class_2561::getString).toList();
    }

    /** The aspect texture drawn at (x, y) of the open screen, or null. */
    private Aspect aspectAt(int x, int y) {
        // A blit counts only if its top-left corner is exactly (x, y), so callers pass a cell's
        // drawing origin: cell 1 of the table grid is drawn at (222, 82), not at its click point
        // (230, 90).
        for (class_332.Blit b : g.client.renderScreen(0, 0).drawnTextures) {
            for (Aspect a : Aspect.values()) {
                if (b.x() == x && b.y() == y && b.texture().equals(a.getTexture())) return a;
            }
        }
        return null;
    }

    /** Opens the guide with the book (slot 0), opens node 1 and presses its scroll button. */
    private void pressScrollButtonOfNode1() {
        // The click at (320, 120) opens node 1's page and the click at (317, 252) is its scroll
        // button; the last tick lets the server answer the button.
        inv.selectedSlot = 0;
        g.actions().useItem(MAIN);
        g.tick();
        g.actions().clickScreen(320, 120, 0);
        g.actions().clickScreen(317, 252, 0);
        g.tick();
    }

    private void give(String... aspects) {
        for (String a : aspects) g.command("utqi aspect give " + a);
    }

    /** Gives the aspects, makes node 1's scroll from paper and uses it on a table. */
    private void openTableWithScroll() {
        // Slot 1 gets exactly one field_8407. The button uses it up, slot 1 empties, and the
        // scroll is expected to land there, which is why slot 1 is selected before the table is
        // used.
        inv.method_5447(1, new class_1799(class_1802.field_8407));
        pressScrollButtonOfNode1();
        g.client.field_1755.method_25419();
        g.world.method_8501(TABLE, ModBlocks.TABLE.method_9564());
        inv.selectedSlot = 1;
        g.actions().useOnBlock(TABLE, class_2350.field_11036);
        g.tick();
    }

    /** Chooses the aspect in the palette and clicks the cells {row, col}; the server answers each. */
    private void place(Aspect aspect, int... cells) {
        // The palette lists only discovered aspects, in ordinal order, three per row, 28 px apart
        // from (511, 28). The index is the count of discovered aspects before this one; for
        // example, index 4 is column 1, row 1, clicked at (539, 56).
        int i = (int) GuideProgress.DISCOVERED_ASPECTS.stream().filter(a -> a.ordinal() < aspect.ordinal()).count();
        g.actions().clickScreen(511 + i % 3 * 28, 28 + i / 3 * 28, 0);
        for (int c : cells) {
            // Cell c is clicked at (212 + 18c, 72 + 18c), so only the diagonal cells (c, c) are
            // reached; cell 1 is clicked at (230, 90), 8 px inside its origin.
            g.actions().clickScreen(212 + c * 18, 72 + c * 18, 0);
            g.tick();
        }
    }

    private void placeLifeAndFood() {
        // Fills the diagonal between WATER at cell 0 and FIRE at cell 12: LIFE goes in the even
        // cells 2 to 10 and FOOD in the odd cells 3 to 11, five of each, with cell 1 left for
        // LIMUS.
        place(Aspect.LIFE, 2, 4, 6, 8, 10);
        place(Aspect.FOOD, 3, 5, 7, 9, 11);
    }

    @Test
    void guideBookShowsNodesPagesTabsAndMakesScrolls() {
        give("LIFE 5");
        g.tick();
        // The client copies are emptied so that the asserts below show that opening the guide got
        // LIFE 5 from the server again.
        GuideProgress.ASPECTS.clear();
        GuideProgress.DISCOVERED_ASPECTS.clear();
        pressScrollButtonOfNode1();
        assertEquals(5, GuideProgress.ASPECTS.get(Aspect.LIFE));
        assertTrue(GuideProgress.isAspectDiscovered(Aspect.LIFE));
        assertEquals("Недостаточно бумаги для создания свитка!", g.player.getLastMessage().getString());

        List<String> map = texts();
        assertTrue(map.containsAll(List.of("Изучения", "0", "1")) && !map.contains("2"), map.toString());
        g.actions().clickScreen(320, 120, 0);
        class_332 page = g.client.renderScreen(317, 252);
        assertTrue(page.drawnTexts.containsAll(List.of("Котёл", "Котёл хранит до", "трёх уровней воды.",
                "Требуется:", "Изучить", "Требуемые аспекты:", "• Вода", "• Огонь")), page.drawnTexts.toString());
        assertEquals(2, page.drawnTextures.stream().filter(b -> b.texture().equals(Aspect.WATER.getTexture())
                || b.texture().equals(Aspect.FIRE.getTexture())).count());
        inv.method_5447(1, new class_1799(class_1802.field_8407, 2));
        g.actions().clickScreen(317, 252, 0);
        g.tick();
        assertEquals(1, inv.method_5438(1).method_7947());
        assertTrue(class_1799.method_31577(ResearchScrollItem.createForNode(1), inv.method_5438(2)));

        g.actions().clickScreen(320, 180, 0);
        assertTrue(texts().contains("Уже изучено") && !texts().contains("Изучить"));
        g.actions().clickScreen(320, 180, 1);

        g.actions().clickScreen(548, 100, 0);
        assertTrue(texts().contains("Аспекты"));
        g.actions().clickScreen(274, 137, 0);
        List<String> focus = texts();
        assertTrue(focus.containsAll(List.of("Аспекты (Режим осмотра)", "Жизнь", "Вода", "Земля"))
                && !focus.contains("Огонь"), focus.toString());

        // After the drag, the point (320, 180) opens the Котёл page that (320, 120) opened before,
        // so the map moved 60 px down.
        g.actions().clickScreen(548, 72, 0);
        g.actions().dragScreen(100, 100, 0, 0, 60);
        g.actions().clickScreen(320, 180, 0);
        assertTrue(texts().contains("Котёл"));
    }

    @Test
    void researchScrollTooltipsAndReading() {
        GuideProgress.NODES.clear();
        assertEquals("Изучение: Алтарь", tooltip(ResearchScrollItem.createForNode(3)).get(1));
        // Node 99 does not exist, so using its scroll opens no screen and its tooltip falls back
        // to "Неизвестно (#99)".
        inv.method_5447(0, ResearchScrollItem.createForNode(99));
        g.actions().useItem(MAIN);
        assertNull(g.client.field_1755);
        assertEquals(List.of("Свиток исследования", "Изучение: Неизвестно (#99)", "", "ПКМ - Прочитать записи",
                "Положите свиток на стол исследований (ПКМ по столу)"), tooltip(inv.method_5438(0)));

        inv.method_5447(0, ResearchScrollItem.createForNode(1));
        g.actions().useItem(MAIN);
        assertInstanceOf(GuideBookScreen.class, g.client.field_1755);
        assertTrue(texts().containsAll(List.of("Котёл", "Требуется:", "Изучить")));
        assertEquals("Изучение: Котёл", tooltip(inv.method_5438(0)).get(1));
        assertEquals(List.of("Свиток исследования", "Пустой или сломанный свиток"),
                tooltip(new class_1799(ModItems.RESEARCH_SCROLL)));
    }

    @Test
    void tableResearchUnlocksNodeForEveryone() {
        give("LIFE 5", "FOOD 5", "LIMUS 1");
        openTableWithScroll();
        assertInstanceOf(TableScreen.class, g.client.field_1755);
        assertEquals("Стол исследований", g.client.field_1755.getTitle().getString());
        assertEquals(1, g.client.renderScreen(0, 0).drawnTextures.stream().filter(b -> b.texture().equals(class_2960.method_60655("utqi", "textures/gui/table_gui.png"))).count());
        assertEquals(1, GuideProgress.ACTIVE_NODE);
        // The active node's two required aspects stand at the ends of the diagonal: WATER at cell
        // 0 (204, 64) and FIRE at cell 12 (204 + 12 × 18 = 420).
        assertEquals(Aspect.WATER, aspectAt(204, 64));
        assertEquals(Aspect.FIRE, aspectAt(204 + 216, 64 + 216));

        GlobalProgressData data = GlobalProgressData.get(g.world);
        // Placing takes one from the world's balance (1 to 0), and a right-click on the cell
        // removes the aspect and returns it (0 to 1).
        place(Aspect.LIMUS, 1);
        assertEquals(Aspect.LIMUS, aspectAt(222, 82));
        assertEquals(0, data.getAspectBalance(Aspect.LIMUS));
        g.actions().clickScreen(212 + 18, 72 + 18, 1);
        g.tick();
        assertNull(aspectAt(222, 82));
        assertEquals(1, data.getAspectBalance(Aspect.LIMUS));

        // LIMUS is still chosen in the palette, so a plain click puts it back in cell 1 before the
        // rest of the diagonal is filled.
        g.actions().clickScreen(212 + 18, 72 + 18, 0);
        placeLifeAndFood();
        // The full chain unlocks node 1 in both the world data and the client copy, sets the
        // active node to -1 and empties the grid, leaving only the prompt text.
        assertTrue(data.getUnlockedNodes().contains(1));
        assertTrue(GuideProgress.UNLOCKED_NODES.contains(1));
        assertEquals(-1, GuideProgress.ACTIVE_NODE);
        assertEquals(List.of("Положите свиток исследования в стол!"), texts());
        assertNull(aspectAt(204, 64));
        assertEquals(0, data.getAspectBalance(Aspect.FOOD));

        g.client.field_1755.method_25419();
        inv.selectedSlot = 5;
        g.actions().useOnBlock(TABLE, class_2350.field_11036);
        assertNull(g.client.field_1755);
        inv.selectedSlot = 0;
        g.actions().useItem(MAIN);
        assertTrue(texts().contains("2"));
    }

    @Test
    void tableRefusesAnAspectTheWorldHasNoneOf() {
        // FOOD 4 is one short: place clicks FOOD's cells in order, so cells 3, 5, 7 and 9 take the
        // four and cell 11 is refused.
        give("LIFE 5", "FOOD 4", "LIMUS 1");
        openTableWithScroll();
        place(Aspect.LIMUS, 1);
        placeLifeAndFood();
        assertEquals("§cУ мира закончился аспект food!", g.player.getLastMessage().getString());
        assertNull(aspectAt(204 + 198, 64 + 198));
        assertEquals(Aspect.FOOD, aspectAt(204 + 162, 64 + 162));
        assertEquals(0, GlobalProgressData.get(g.world).getAspectBalance(Aspect.FOOD));
        assertFalse(GuideProgress.UNLOCKED_NODES.contains(1));
        assertEquals(1, GuideProgress.ACTIVE_NODE);
    }

    @Test
    void languageFileNamesEverythingTheResearchShows() {
        // Collects every key the research shows: the fixed screen keys; the key of each utqi item,
        // block and entity type; aspect.utqi.<id> for each aspect; each node item's key plus
        // .desc; and any description line whose text starts with guide.utqi.
        List<String> keys = new ArrayList<>(List.of("itemGroup.utqi.utqi_tab", "gui.utqi.guide_book_title",
                "tooltip.utqi.scroll_instruction", "container.utqi.table", "container.utqi.altar",
                "container.utqi.quarry", "container.utqi.arcane_workbench"));
        for (class_1792 item : class_7923.field_41178) {
            if (class_7923.field_41178.method_10221(item).method_12836().equals("utqi")) keys.add(item.method_7876());
        }
        for (class_2248 block : class_7923.field_41175) {
            if (class_7923.field_41175.method_10221(block).method_12836().equals("utqi")) keys.add(block.method_9539());
        }
        for (class_1299<?> type : class_7923.field_41177) {
            if (class_7923.field_41177.method_10221(type).method_12836().equals("utqi")) keys.add(type.getTranslationKey());
        }
        for (Aspect a : Aspect.values()) keys.add("aspect.utqi." + a.getId());
        // NODES is static and researchScrollTooltipsAndReading clears it, so initNodes runs before
        // the list is read.
        GuideProgress.initNodes();
        for (GuideNode node : GuideProgress.NODES) {
            keys.add(node.item.method_7909().method_7876() + ".desc");
            for (class_2561 line : node.description) {
                if (line.getString().startsWith("guide.utqi.")) keys.add(line.getString());
            }
        }
        // Keys that Lang has are dropped, so a failure prints exactly the missing ones.
        keys.removeIf(Lang::has);
        assertEquals(List.of(), keys);
    }
}
