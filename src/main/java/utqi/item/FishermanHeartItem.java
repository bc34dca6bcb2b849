/*
 * Runs a fishing loop for a golem that carries this heart and has a chest bound to it.
 * FishermanGoal, the single goal from getHeartGoals, first scans outward from the chest for a
 * water block and a standing spot beside it, and keeps both until the goal resets. Each tick it
 * either carries a held catch back to the chest, walks to the spot, or counts ticks toward a
 * random catch time. When the count is reached it puts a copy of a weighted random loot entry in
 * the main hand, so the next tick starts a trip back to the chest.
 */
package utqi.item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;

import utqi.entity.IHeartCarrierGolem;

public class FishermanHeartItem extends class_1792 implements IGolemHeart {

    public FishermanHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean allowsChestBinding() {
        return true;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        // Returns exactly one goal, bound to the given golem; a new goal instance is built on each
        // call.
        return List.of(new FishermanGoal(golem));
    }

    private static class FishermanGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * fishingSpot and waterTarget are always assigned together by findFishingSpot and cleared
         * together in method_6270, so a non-null fishingSpot means waterTarget is set too.
         */
        private class_2338 fishingSpot = null;
        private class_2338 waterTarget = null;
        /**
         * fishingTicks counts ticks spent at the spot; when it is 0, the next fishing tick draws a
         * fresh targetCatchTime.
         */
        private int fishingTicks = 0;
        private int targetCatchTime = 0;

        // 预定义的战利品池（按权重重复添加）
        private static final List<class_1799> LOOT_TABLE = new ArrayList<>();
        static {
            // The weights add up to 180 entries, so the weight-60 entry is picked with chance
            // 60/180 = 1/3 and each weight-1 entry with chance 1/180.
            addLoot(class_1802.field_8429, 60);
            addLoot(class_1802.field_8209, 25);
            addLoot(class_1802.field_8846, 2);
            addLoot(class_1802.field_8323, 13);
            addLoot(class_1802.field_8600, 10);
            addLoot(class_1802.field_8276, 10);
            addLoot(class_1802.field_8745, 10);
            addLoot(class_1802.field_8511, 10);
            addLoot(class_1802.field_8428, 10);
            addLoot(class_1802.field_8606, 5);
            addLoot(class_1802.field_8794, 5);
            addLoot(class_1802.field_8366, 5);
            addLoot(class_1802.field_8370, 3);
            addLoot(class_1802.field_8469, 3);
            addLoot(class_1802.field_8175, 1);
            addLoot(class_1802.field_8448, 1);
            addLoot(class_1802.field_8864, 1);
            addLoot(class_1802.field_8102, 1);
            addLoot(class_1802.field_8378, 1);
            addLoot(class_1802.field_8477, 1);
            addLoot(class_1802.field_8155, 1);
            addLoot(class_1802.field_8397, 2);
        }

        /**
         * Weighting works by repetition: an item with weight n is stored n times, and a uniform
         * index into the list then favours it n-fold.
         */
        private static void addLoot(class_1792 item, int weight) {
            for (int i = 0; i < weight; i++) LOOT_TABLE.add(new class_1799(item));
        }

        public FishermanGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Starts only when hauling mode is on and a chest is bound, so the chest position read
            // on each tick is non-null at start.
            return golem.isHaulingMode() && golem.getBoundChest() != null;
        }

        @Override
        public void method_6270() {
            // Clearing the spot forces a new scan on the next activation, and zeroing fishingTicks
            // makes the next cast draw a new catch time.
            fishingSpot = null;
            waterTarget = null;
            fishingTicks = 0;
            golem.asIronGolem().method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            class_2338 chestPos = golem.getBoundChest();

            //寻找附近的水源
            if (fishingSpot == null) {
                findFishingSpot(entity.method_37908(), chestPos);
                // If no spot is found, this returns early and the scan runs again on the next
                // tick, up to ten shells every tick.
                if (fishingSpot == null) return;
            }

            class_1799 mainHand = entity.method_5998(class_1268.field_5808);

            // 如果手里有东西（刚钓上来的），优先回仓库
            if (!mainHand.method_7960()) {
                entity.method_5942().method_6337(chestPos.method_10263() + 0.5, chestPos.method_10264(), chestPos.method_10260() + 0.5, 1.0);
                // The item is deposited only within the 2.0 range of the chest. If the chest has
                // no room or is not a class_2595, the stack stays in hand and the golem keeps
                // returning here.
                if (entity.method_24515().method_19771(chestPos, 2.0)) {
                    insertIntoChest(chestPos, mainHand);
                    // The hand is emptied only once insertion has used up the whole stack, so a
                    // partly stored catch keeps the golem at the chest.
                    if (mainHand.method_7960()) entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                }
                return;
            }

            // 移动到钓鱼点
            if (!entity.method_24515().method_19771(fishingSpot, 1.2)) {
                entity.method_5942().method_6337(fishingSpot.method_10263() + 0.5, fishingSpot.method_10264(), fishingSpot.method_10260() + 0.5, 1.0);
                return;
            }

            // 到位了，面向水面
            entity.method_5942().method_6340();
            entity.method_5988().method_6230(waterTarget.method_10263() + 0.5, waterTarget.method_10264() - 0.5, waterTarget.method_10260() + 0.5, 30f, 30f);

            // 水花粒子
            if (entity.method_37908() instanceof class_3218 sw && entity.method_59922().method_43048(15) == 0) {
                sw.method_14199(class_2398.field_11247, waterTarget.method_10263() + 0.5, waterTarget.method_10264() + 0.5, waterTarget.method_10260() + 0.5, 3, 0.2, 0.0, 0.2, 0.05);
            }

            // 钓鱼逻辑
            if (fishingTicks == 0) targetCatchTime = 200 + entity.method_59922().method_43048(200);
            fishingTicks++;

            if (fishingTicks >= targetCatchTime) {
                // The entry is copied because LOOT_TABLE holds shared stacks that insertIntoChest
                // would otherwise shrink.
                class_1799 caughtItem = LOOT_TABLE.get(entity.method_59922().method_43048(LOOT_TABLE.size())).method_7972();
                entity.method_6122(class_1268.field_5808, caughtItem);

                entity.method_37908().method_8396(null, entity.method_24515(), class_3417.field_14660, class_3419.field_15254, 0.5f, 1.0f);

                // fishingSpot is kept, so after depositing, the golem walks back to the same spot
                // and draws a new catch time.
                fishingTicks = 0;
            }
        }

        private void findFishingSpot(class_1937 world, class_2338 center) {
            // The scan walks square shells of radius 1 to 10 around the chest, nearest first,
            // across heights -3 to +3. The skip below keeps only columns where |x| or |z| equals
            // r, so shell r visits 8r columns, for example 8 × 7 = 56 positions at r = 1.
            for (int r = 1; r <= 10; r++) {
                for (int x = -r; x <= r; x++) {
                    for (int y = -3; y <= 3; y++) {
                        for (int z = -r; z <= r; z++) {
                            if (Math.abs(x) < r && Math.abs(z) < r) continue;
                            class_2338 pos = center.method_10069(x, y, z);
                            if (world.method_8316(pos).method_15767(class_3486.field_15517)) {
                                for (class_2350 dir : class_2350.class_2353.field_11062) {
                                    class_2338 spot = pos.method_10093(dir);
                                    // For each neighbour of the water, the position one above it
                                    // is tried before the neighbour itself. The first passing
                                    // candidate ends the whole scan.
                                    if (isValidSpot(world, spot.method_10084())) { fishingSpot = spot.method_10084().method_10062(); waterTarget = pos.method_10062(); return; }
                                    if (isValidSpot(world, spot)) { fishingSpot = spot.method_10062(); waterTarget = pos.method_10062(); return; }
                                }
                            }
                        }
                    }
                }
            }
        }

        private boolean isValidSpot(class_1937 world, class_2338 pos) {
            // A spot passes when it and the block above it pass method_26215 and the block below
            // passes method_26206 for side field_11036.
            return world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()
                    && world.method_8320(pos.method_10074()).method_26206(world, pos.method_10074(), class_2350.field_11036);
        }

        private void insertIntoChest(class_2338 pos, class_1799 stack) {
            if (golem.asIronGolem().method_37908().method_8321(pos) instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    class_1799 slotStack = chest.method_5438(i);
                    // Pass one tops up matching slots that have room; for example, a slot at 60
                    // with a maximum of 64 takes min(1, 4) = 1 from a one-item catch.
                    if (slotStack.method_31574(stack.method_7909()) && slotStack.method_7947() < slotStack.method_7914()) {
                        int canAdd = slotStack.method_7914() - slotStack.method_7947();
                        int toAdd = Math.min(stack.method_7947(), canAdd);
                        slotStack.method_7933(toAdd);
                        stack.method_7934(toAdd);
                        chest.method_5431();
                        if (stack.method_7960()) return;
                    }
                }
                // Pass two runs only if items remain and places a copy in the first empty slot,
                // then zeroes the source stack so the caller clears the hand.
                for (int i = 0; i < chest.method_5439(); i++) {
                    if (chest.method_5438(i).method_7960()) {
                        chest.method_5447(i, stack.method_7972());
                        stack.method_7939(0);
                        chest.method_5431();
                        return;
                    }
                }
            }
        }
    }
}
