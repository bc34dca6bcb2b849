/*
 * Supplies a golem heart with one goal, MineGoal, that runs only while the golem is in hauling
 * mode and has a bound position. Each method_6268 call takes one of two paths. Away from that
 * position, it issues path and look calls toward it and returns. Once method_19771 reports the
 * golem within 2.5, it counts down miningCooldown; when that fires, it plays effects and has
 * addLootToQuarry insert one item built by generateRandomLoot.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1263;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import utqi.block.QuarryBlockEntity;
import utqi.entity.IHeartCarrierGolem;

public class MinerHeartItem extends class_1792 implements IGolemHeart {
    
    public MinerHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean allowsChestBinding() {
        return false;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        // Each call builds a new MineGoal, so the cooldown and the Random belong to that goal
        // instance, not to the item.
        return List.of(new MineGoal(golem));
    }

    private static class MineGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        private int miningCooldown = 0;
        private final Random random = new Random();

        public MineGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return golem.isHaulingMode() && golem.getBoundChest() != null;
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            class_2338 targetPos = golem.getBoundChest();

            // During travel the tick returns here, so miningCooldown only counts down on ticks
            // spent near the target.
            if (!entity.method_24515().method_19771(targetPos, 2.5)) {
                entity.method_5942().method_6337(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(), 1.0);
                entity.method_5988().method_6230(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 30.0f, 30.0f);
                return;
            }

            entity.method_5942().method_6340();
            entity.method_5988().method_6230(targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5, 30.0f, 30.0f);

            // Since it starts at 0, the first near-target tick takes it to -1 and fires at once;
            // after that it fires on every 140th near-target tick.
            if (--miningCooldown <= 0) {
                miningCooldown = 140; // 7 секунд между добычей
                entity.method_37908().method_8421(entity, (byte)4);
                entity.method_37908().method_8396(null, entity.method_24515(), class_3417.field_14658, class_3419.field_15254, 0.5f, 0.8f);
                
                addLootToQuarry(entity.method_37908(), targetPos);
            }
        }

        private void addLootToQuarry(class_1937 world, class_2338 pos) {
            class_2586 be = world.method_8321(pos);
            // If the block entity at pos is not a QuarryBlockEntity, or there is none, no loot is
            // generated at all.
            if (be instanceof QuarryBlockEntity quarry) {
                class_1263 inv = quarry.getContainer();
                class_1799 loot = generateRandomLoot();

                // The first qualifying slot in index order wins. An empty slot takes the stack;
                // otherwise a slot holding the same item with fewer than 64 gains one, matching
                // the count of 1 that generateRandomLoot always returns. With slot 0 empty and
                // slot 1 holding 10 of that item, slot 0 receives it. If no slot qualifies, the
                // item is not stored anywhere.
                for (int i = 0; i < inv.method_5439(); i++) {
                    if (inv.method_5438(i).method_7960()) {
                        inv.method_5447(i, loot);
                        return;
                    } else if (inv.method_5438(i).method_7909() == loot.method_7909() && inv.method_5438(i).method_7947() < 64) {
                        class_1799 s = inv.method_5438(i);
                        s.method_7933(1);
                        inv.method_5447(i, s);
                        return;
                    }
                }
            }
        }

        private class_1799 generateRandomLoot() {
            // chance spans 0 to 99, and each branch tests a cumulative upper bound. For example,
            // 85 fails <75 and <81 and returns field_33401, and only 99 reaches the last return.
            int chance = random.nextInt(100);
            if (chance < 75) { // 75% Камень и Земля
                class_1792[] commonStones = {class_1802.field_20412, class_1802.field_20391, class_1802.field_20407, class_1802.field_20401, class_1802.field_20394, class_1802.field_8110, class_1802.field_28866};
                return new class_1799(commonStones[random.nextInt(commonStones.length)], 1);
            } else if (chance < 81) return new class_1799(class_1802.field_33400, 1);  // 6%
            else if (chance < 87) return new class_1799(class_1802.field_33401, 1);    // 6%
            else if (chance < 91) return new class_1799(class_1802.field_33402, 1);    // 4%
            else if (chance < 94) return new class_1799(class_1802.field_8713, 1);     // 3%
            else if (chance < 96) return new class_1799(class_1802.field_8725, 1);     // 2%
            else if (chance < 98) return new class_1799(class_1802.field_8759, 1);     // 2%
            else if (chance < 99) return new class_1799(class_1802.field_8687, 1);     // 1%
            return new class_1799(class_1802.field_8477, 1);                           // 1%
        }
    }
}
