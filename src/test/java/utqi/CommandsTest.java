/*
 * Runs the utqi commands as the player through the Game harness and checks both sides. On the
 * server side these are GlobalProgressData and PlayerAspects; on the client side they are the
 * GuideProgress statics, which change only after a tick delivers the update. The last test stops
 * and restarts on the same save. It checks that leaving clears GuideProgress and that rejoining
 * reloads the progress and sends it to the client again.
 */
package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1802;
import standin.Game;
import utqi.aspect.Aspect;
import utqi.aspect.PlayerAspects;
import utqi.block.ModBlocks;
import utqi.item.ModItems;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

class CommandsTest {
    @TempDir
    Path dir;

    /**
     * Research nodes 0 to 24; unlock_all must leave all 25 unlocked.
     */
    private static final Set<Integer> ALL_NODES = IntStream.range(0, 25).boxed().collect(Collectors.toSet());

    private static Game start(Path dir) {
        Game game = Game.start(dir);
        // One tick after starting lets the initial progress reach the client; the first test
        // relies on node 0 being there.
        game.tick();
        return game;
    }

    /**
     * Expected aspect map with the same amount for each aspect, so equality covers every constant.
     */
    private static Map<Aspect, Integer> every(int amount) {
        Map<Aspect, Integer> map = new EnumMap<>(Aspect.class);
        for (Aspect a : Aspect.values()) map.put(a, amount);
        return map;
    }

    @Test
    void unlockAllUnlocksNodesAspectsAndModItems() {
        Game game = start(dir);
        assertEquals(Set.of(0), GuideProgress.UNLOCKED_NODES);
        // The command works with or without a leading slash.
        assertEquals(List.of("§a[UTQI] Все изучения, аспекты и предметы мода разблокированы!"), game.command("/utqi unlock_all"));
        // The client statics lag the server until this tick.
        game.tick();
        assertEquals(ALL_NODES, GuideProgress.UNLOCKED_NODES);
        GlobalProgressData data = GlobalProgressData.get(game.world);
        assertEquals(EnumSet.allOf(Aspect.class), data.getDiscoveredAspects());
        assertTrue(data.getDiscoveredItems().containsAll(Set.of(ModItems.CLEANER_HEART, ModItems.GUIDE_BOOK, ModBlocks.JAR.method_8389())));
        // Only the mod's items are marked as discovered, not vanilla ones.
        assertFalse(data.getDiscoveredItems().contains(class_1802.field_8407));
    }

    @Test
    void aspectAllAddsToEveryBalanceAndRefusesBelowOne() {
        Game game = start(dir);
        assertEquals(List.of("§a[UTQI] Выдано по 2 единиц каждого аспекта!"), game.command("utqi aspect all 2"));
        // The amount argument has a minimum of 1. The parser rejects 0 with its two-line error and
        // grants nothing, so the balances stay at 2.
        assertEquals(List.of("Integer must not be less than 1, found 0", "...spect all 0<--[HERE]"), game.command("utqi aspect all 0"));
        game.tick();
        assertEquals(every(2), GuideProgress.ASPECTS);
        assertEquals(every(2), GlobalProgressData.get(game.world).getAspects());
    }

    @Test
    void aspectGiveAddsOneAspectAnyCaseAndSuggestsNames() {
        Game game = start(dir);
        // Names match in any case, and the reply echoes the constant name.
        assertEquals(List.of("§a[UTQI] Выдано 5 ед. аспекта FIRE"), game.command("utqi aspect give fire 5"));
        assertEquals(List.of("§a[UTQI] Выдано 3 ед. аспекта ORDO"), game.command("utqi aspect give Ordo 3"));
        // Giving an undiscovered aspect also discovers it.
        assertFalse(GuideProgress.DISCOVERED_ASPECTS.contains(Aspect.MOTION));
        game.command("utqi aspect give MOTION 1");
        // An unknown name gets a message and leaves every balance as it was.
        assertEquals(List.of("§c[UTQI] Аспект 'nothing' не найден!"), game.command("utqi aspect give nothing 2"));
        game.tick();
        Map<Aspect, Integer> expected = every(0);
        expected.putAll(Map.of(Aspect.FIRE, 5, Aspect.ORDO, 3, Aspect.MOTION, 1));
        assertEquals(expected, GuideProgress.ASPECTS);
        assertTrue(GuideProgress.DISCOVERED_ASPECTS.contains(Aspect.MOTION));
        // Suggestions are the constant names that start with the typed text, ignoring case.
        assertEquals(List.of("METAL", "METO"), game.suggest("utqi aspect give Me"));
    }

    @Test
    void onlyOperatorsOfLevelTwoMayUseIt() {
        Game game = start(dir);
        // Below level 2 the player cannot reach the command at all: it is unknown, nothing is
        // suggested and no balance changes.
        game.player.setPermissionLevel(1);
        List<String> refused = game.command("utqi aspect all 4");
        assertTrue(refused.get(0).startsWith("Unknown or incomplete command"), refused.toString());
        assertEquals(List.of(), game.suggest("utq"));
        assertEquals(0, GlobalProgressData.get(game.world).getAspectBalance(Aspect.FIRE));
        game.player.setPermissionLevel(2);
        game.command("utqi aspect all 4");
        assertEquals(4, GlobalProgressData.get(game.world).getAspectBalance(Aspect.FIRE));
    }

    @Test
    void progressIsSavedAndSentToTheJoiningClientWhichClearsItOnLeaving() {
        Game game = start(dir);
        game.command("utqi unlock_all");
        game.command("utqi aspect give fire 5");
        // Starts research on node 3 through the network request, so the active node is saved with
        // the world too.
        ModNetworks.sendStartResearchRequest(3);
        // LIFE goes to the player's own balance in PlayerAspects, which is kept apart from the
        // world's GlobalProgressData.
        PlayerAspects.addAspect(game.player, Aspect.LIFE, 4);
        game.tick();
        assertEquals(3, GuideProgress.ACTIVE_NODE);
        game.stop();
        // Leaving resets the client statics, with -1 meaning no active node.
        assertEquals(-1, GuideProgress.ACTIVE_NODE);
        assertEquals(Set.of(), GuideProgress.UNLOCKED_NODES);
        assertEquals(Map.of(), GuideProgress.ASPECTS);
        assertEquals(Set.of(), GuideProgress.DISCOVERED_ASPECTS);

        game = start(dir);
        // Rejoining delivers the saved state without any command.
        assertEquals(ALL_NODES, GuideProgress.UNLOCKED_NODES);
        assertEquals(3, GuideProgress.ACTIVE_NODE);
        assertEquals(5, GuideProgress.ASPECTS.get(Aspect.FIRE));
        assertEquals(EnumSet.allOf(Aspect.class), GuideProgress.DISCOVERED_ASPECTS);
        assertTrue(GlobalProgressData.get(game.world).getDiscoveredItems().contains(ModItems.CLEANER_HEART));
        assertEquals(4, PlayerAspects.getAspectBalance(game.player, Aspect.LIFE));
        assertTrue(PlayerAspects.get(game.world).getDiscoveredAspects(game.player.method_5667()).contains(Aspect.LIFE));
    }
}
