package utqi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import standin.Game;
import utqi.entity.WoodGolemEntity;
import utqi.item.ModItems;

/** Hearts that work from a chest bound with the bell: cleaner, farmer, cook, breeder, fisherman. */
class ChestHeartsTest {
    /**
     * The chest stands on the stone floor that start() lays at y = 63.
     */
    private static final class_2338 CHEST = new class_2338(3, 64, 0);

    @TempDir
    Path dir;
    private Game game;
    private class_3218 world;
    private WoodGolemEntity golem;
    private class_2595 chest;

    private static class_2680 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60656(id)).method_9564();
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(id)), count);
    }

    /** A stone floor, a chest, and a wood golem from its egg with the heart, bound to the chest by the bell. */
    private void start(class_1792 heart, class_1799... chestStacks) {
        game = Game.start(dir);
        world = game.world;
        // The floor is 25 × 25 blocks so the golem has ground everywhere within its working range.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                world.method_8501(new class_2338(x, 63, z), block("stone"));
            }
        }
        world.method_8501(CHEST, block("chest"));
        chest = (class_2595) world.method_8321(CHEST);
        // Chest stacks fill slots from 0 in the order given.
        for (int i = 0; i < chestStacks.length; i++) {
            chest.method_5447(i, chestStacks[i]);
        }
        hold(new class_1799(ModItems.WOOD_GOLEM_SPAWN_EGG));
        game.actions().useOnBlock(new class_2338(0, 63, 3), class_2350.field_11036);
        // The egg is used on the floor top at (0, 63, 3). The test expects the only golem within
        // 10 blocks of the chest to be the one it spawned.
        golem = world.method_8390(WoodGolemEntity.class, new class_238(CHEST).method_1014(10), e -> true).get(0);
        hold(new class_1799(heart));
        // The heart is given by using it on the golem. The bell is then used on the golem and then
        // on the chest, which binds the two.
        game.actions().useOnEntity(golem);
        hold(new class_1799(ModItems.BELL));
        game.actions().useOnEntity(golem);
        game.actions().useOnBlock(CHEST, class_2350.field_11036);
        assertEquals(CHEST, golem.getBoundChest());
    }

    private void hold(class_1799 stack) {
        game.player.method_6122(class_1268.field_5808, stack);
    }

    private class_1799 hand() {
        return golem.method_5998(class_1268.field_5808);
    }

    private String slot(int i) {
        // This compares stacks as "count id" text, e.g. "64 minecraft:cobblestone".
        return chest.method_5438(i).toString();
    }

    /**
     * Crops sit in a row at z = 5: farmland at y = 63, crop at y = 64. An age of −1 leaves the
     * farmland bare.
     */
    private void setCrop(int x, int age) {
        world.method_8501(new class_2338(x, 63, 5), block("farmland"));
        if (age >= 0) {
            world.method_8501(new class_2338(x, 64, 5), ((class_2302) block("wheat").method_26204()).withAge(age));
        }
    }

    private int age(int x) {
        class_2680 state = world.method_8320(new class_2338(x, 64, 5));
        // Returns −1 when no wheat-type crop stands on the farmland.
        return state.method_26204() instanceof class_2302 crop ? crop.getAge(state) : -1;
    }

    /**
     * spawnCows(0) spawns nothing and just recounts the animals within 24 blocks.
     */
    private List<class_1429> spawnCows(int count) {
        for (int i = 0; i < count; i++) {
            class_1297 cow = class_7923.field_41177.method_10223(class_2960.method_60656("cow")).method_5883(world);
            cow.method_5808(-4 + i, 64, -4, 0, 0);
            world.method_8649(cow);
        }
        return world.method_8390(class_1429.class, new class_238(CHEST).method_1014(24), e -> true);
    }

    private List<class_1542> items() {
        return world.method_8390(class_1542.class, new class_238(CHEST).method_1014(24), e -> true);
    }

    @Test
    void cleanerCarriesItemsIntoTheChestMergingFirst() {
        start(ModItems.CLEANER_HEART, stack("cobblestone", 62));
        world.spawnItem(-5.5, 64, 5.5, stack("cobblestone", 5));
        game.tick(300);
        // 62 + 5: slot 0 is topped up to 64 first, taking 2, and the remaining 3 go to slot 1.
        assertEquals("64 minecraft:cobblestone", slot(0));
        assertEquals("3 minecraft:cobblestone", slot(1));
        assertTrue(items().isEmpty());
    }

    @Test
    void cleanerDropsTheStackAtItselfWhenTheChestIsGone() {
        start(ModItems.CLEANER_HEART);
        world.spawnItem(-5.5, 64, 5.5, stack("cobblestone", 5));
        // The test waits until the golem has picked the stack up, then breaks the chest while it
        // still holds it.
        for (int i = 0; i < 200 && hand().method_7960(); i++) game.tick();
        game.actions().breakBlock(CHEST);
        for (int i = 0; i < 200 && !hand().method_7960(); i++) game.tick();
        List<class_1542> dropped = world.method_8390(class_1542.class, golem.method_5829(),
                e -> e.method_6983().toString().equals("5 minecraft:cobblestone"));
        assertEquals(1, dropped.size());
        assertTrue(hand().method_7960());
    }

    @Test
    void cleanerKeepsWhatDoesNotFitTheFullChestInHand() {
        start(ModItems.CLEANER_HEART, stack("cobblestone", 62));
        // Slots 1–26 are full, so only 2 of the 5 fit into slot 0. The other 3 stay in the golem's
        // hand and are not dropped.
        for (int i = 1; i < 27; i++) chest.method_5447(i, stack("dirt", 64));
        world.spawnItem(-5.5, 64, 5.5, stack("cobblestone", 5));
        for (int i = 0; i < 300 && !slot(0).equals("64 minecraft:cobblestone"); i++) game.tick();
        assertTrue(items().isEmpty());
        assertEquals("3 minecraft:cobblestone", hand().toString());
    }

    @Test
    void farmerHarvestsRipeWheatAndSowsSeedsFromTheChest() {
        start(ModItems.FARMER_HEART, stack("wheat_seeds", 3));
        // Ripe wheat at −3, half-grown at −2 and bare farmland at −1: only the ripe crop is
        // harvested and the bare one sown.
        setCrop(-3, 7);
        setCrop(-2, 3);
        setCrop(-1, -1);
        game.tick(600);
        assertEquals(List.of(0, 3, 0), List.of(age(-3), age(-2), age(-1)));
        // Of the 3 seeds in the chest, 2 go to sowing. The harvest drops (1 wheat and 2 seeds) are
        // left lying on the ground.
        assertEquals("1 minecraft:wheat_seeds", slot(0));
        assertEquals(List.of("1 minecraft:wheat", "2 minecraft:wheat_seeds"),
                items().stream().map(e -> e.method_6983().toString()).toList());
    }

    @Test
    void farmerWithoutSeedsWaitsAtTheChest() {
        // Wheat is not something the farmer plants, so with no seeds it stays within 2 blocks of
        // the chest.
        start(ModItems.FARMER_HEART, stack("wheat", 4));
        setCrop(-3, -1);
        game.tick(400);
        assertEquals(-1, age(-3));
        assertTrue(golem.method_24515().method_19771(CHEST, 2.0));
        assertTrue(hand().method_7960());
        assertEquals("4 minecraft:wheat", slot(0));
    }

    @Test
    void farmerSowsACarrotFromTheChest() {
        // The carrot is sown as a crop, leaving 2 of the 3.
        start(ModItems.FARMER_HEART, stack("carrot", 3));
        setCrop(-3, -1);
        game.tick(400);
        assertEquals(block("carrots"), world.method_8320(new class_2338(-3, 64, 5)));
        assertEquals("2 minecraft:carrot", slot(0));
    }

    @Test
    void farmerKeepsACropThatDoesNotFitTheFullChest() {
        start(ModItems.FARMER_HEART);
        for (int i = 0; i < 27; i++) chest.method_5447(i, stack("dirt", 64));
        // The wheat is put straight into the golem's hand. With every chest slot full it must keep
        // it.
        golem.method_6122(class_1268.field_5808, stack("wheat", 2));
        game.tick(100);
        assertEquals("2 minecraft:wheat", hand().toString());
    }

    @Test
    void cookFeedsTheHungryPlayerSafeFoodOnly() {
        // The beef and two breads are eaten, but the rotten flesh is skipped. Food goes 10 + 3 + 5
        // + 5 = 23, capped at 20. Saturation is 1.8 + 6 + 6 = 13.8.
        start(ModItems.COOK_HEART, stack("beef", 1), stack("rotten_flesh", 3), stack("bread", 3));
        class_1702 hunger = game.player.method_7344();
        hunger.setFoodLevel(10);
        hunger.setSaturationLevel(0);
        game.tick(400);
        assertEquals(20, hunger.getFoodLevel());
        assertEquals(13.8F, hunger.getSaturationLevel(), 0.001F);
        assertTrue(chest.method_5438(0).method_7960());
        assertEquals("3 minecraft:rotten_flesh", slot(1));
        assertEquals("1 minecraft:bread", slot(2));
    }

    @Test
    void cookTakesNothingWhenOnlyUnsafeFoodIsThere() {
        // Each of these stacks is unsafe food, so the chest must stay untouched.
        start(ModItems.COOK_HEART, stack("rotten_flesh", 3), stack("spider_eye", 3), stack("poisonous_potato", 3));
        game.player.method_7344().setFoodLevel(10);
        game.tick(300);
        assertEquals(10, game.player.method_7344().getFoodLevel());
        assertTrue(hand().method_7960());
        assertEquals(List.of("3 minecraft:rotten_flesh", "3 minecraft:spider_eye", "3 minecraft:poisonous_potato"),
                List.of(slot(0), slot(1), slot(2)));
    }

    @Test
    void breederBreedsAPairThenBoneMealsCrops() {
        start(ModItems.BREEDER_HEART, stack("wheat", 5), stack("bone_meal", 3));
        // After the pair breeds there are 3 cows with exactly one calf (negative age). Both
        // parents are on breeding cooldown and out of love.
        List<class_1429> parents = spawnCows(2);
        setCrop(-1, 0);
        game.tick(400);
        List<class_1429> cows = spawnCows(0);
        assertEquals(3, cows.size());
        assertEquals(1, cows.stream().filter(c -> c.method_5618() < 0).count());
        assertTrue(parents.stream().allMatch(c -> c.method_5618() > 0 && !c.method_6479()));
        game.tick(800);
        // Each parent ate one wheat, 5 − 2 = 3. The bone meal then pushes the crop to at least age
        // 2.
        assertEquals("3 minecraft:wheat", slot(0));
        assertTrue(age(-1) >= 2);
    }

    @Test
    void breederWithNothingToDoTakesNothing() {
        start(ModItems.BREEDER_HEART, stack("wheat", 5), stack("bone_meal", 3));
        // One cow has no partner and the crop is already ripe, so the breeder has no reason to
        // take anything.
        spawnCows(1);
        setCrop(-1, 7);
        game.tick(400);
        assertTrue(hand().method_7960());
        assertEquals(List.of("5 minecraft:wheat", "3 minecraft:bone_meal"), List.of(slot(0), slot(1)));
    }

    @Test
    void breederKeepsLeftoverFoodWhenTheChestIsFull() {
        start(ModItems.BREEDER_HEART, stack("wheat", 5));
        spawnCows(2);
        // The test waits until the golem has taken the food, then fills the chest so the 3 uneaten
        // wheat cannot go back.
        for (int i = 0; i < 200 && hand().method_7960(); i++) game.tick();
        for (int i = 0; i < 27; i++) chest.method_5447(i, stack("dirt", 64));
        game.tick(600);
        assertEquals("3 minecraft:wheat", hand().toString());
    }

    @Test
    void breederPassesOverFoodNoAnimalEatsForBoneMeal() {
        // Cows do not eat seeds, so the seeds stay in the chest while the bone meal is still used.
        start(ModItems.BREEDER_HEART, stack("wheat_seeds", 5), stack("bone_meal", 3));
        spawnCows(2);
        setCrop(-1, 0);
        game.tick(400);
        assertTrue(age(-1) >= 2);
        assertEquals("5 minecraft:wheat_seeds", slot(0));
    }

    @Test
    void fishermanCatchesByTheWaterAndStoresTheCatch() {
        start(ModItems.FISHERMAN_HEART);
        // A 3 × 3 pool at floor level, a few blocks from the chest.
        for (int x = -6; x <= -4; x++) {
            for (int z = -1; z <= 1; z++) {
                world.method_8501(new class_2338(x, 63, z), block("water"));
            }
        }
        int ticks = 0;
        // The catch must not arrive before 200 ticks, and the golem must be back by the chest when
        // it is stored.
        for (; ticks < 1000 && chest.method_5442(); ticks++) game.tick();
        assertTrue(ticks >= 200, "caught after " + ticks);
        assertEquals(1, chest.method_5438(0).method_7947());
        assertTrue(golem.method_24515().method_19771(CHEST, 2.0));
    }

    @Test
    void fishermanWithoutWaterDoesNothing() {
        start(ModItems.FISHERMAN_HEART);
        game.tick(1000);
        assertTrue(chest.method_5442());
        assertTrue(hand().method_7960());
    }
}
