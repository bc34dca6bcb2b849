/*
 * Gives a golem a goal that, while hauling mode is on and a chest is bound, feeds the closest
 * player within 20 blocks whenever method_7587 on that player's method_7344 data is true. With an
 * empty hand the golem walks to the chest and takes one food item; with something in hand it walks
 * to the player and feeds it on reaching them. Otherwise it heads back toward the chest at speed
 * 0.7.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_3417;
import net.minecraft.class_9334;

import utqi.entity.IHeartCarrierGolem;

public class CookHeartItem extends class_1792 implements IGolemHeart {
    public CookHeartItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public boolean allowsChestBinding() { return true; }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) { return List.of(new CookGoal(golem)); }

    private static class CookGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        public CookGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() { return golem.isHaulingMode() && golem.getBoundChest() != null; }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            // Chosen again every tick, so the golem can switch players mid-trip.
            class_1657 hungryPlayer = entity.method_37908().method_18460(entity, 20.0);

            if (hungryPlayer != null && hungryPlayer.method_7344().method_7587()) {
                class_1799 hand = entity.method_5998(class_1268.field_5808);
                if (hand.method_7960()) {
                    class_2338 chestPos = golem.getBoundChest();
                    // A new path to the chest's block corner is requested every tick, with no
                    // throttling.
                    entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 1.0);

                    if (entity.method_24515().method_19771(chestPos, 2.0)) {
                        class_1799 food = takeSafeFoodFromChest(chestPos);
                        // An empty result, from no match or from no class_2595, leaves the hand
                        // empty, and the walk repeats next tick.
                        if (!food.method_7960()) entity.method_6122(class_1268.field_5808, food);
                    }
                } else {
                    entity.method_5942().method_6335(hungryPlayer, 1.25);
                    // Within 2 blocks, field_17534 goes through method_7585(20, 20.0f) on the
                    // player's data and anything else through method_60492 with the hand stack;
                    // the hand is cleared afterwards either way.
                    if (entity.method_5858(hungryPlayer) < 4.0) {
                        entity.method_6104(class_1268.field_5808);
                        if (hand.method_31574(class_1802.field_17534)) hungryPlayer.method_7344().method_7585(20, 20.0f);
                        else hungryPlayer.method_60492(entity.method_37908(), hand);

                        entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                        entity.method_5783(class_3417.field_20614, 1.0f, 1.0f);
                    }
                }
            } else {
                entity.method_5942().method_6337(golem.getBoundChest().method_10263(), golem.getBoundChest().method_10264(), golem.getBoundChest().method_10260(), 0.7);
            }
        }

        private boolean isSafeFood(class_1799 stack) {
            // A stack counts as edible when it carries the field_50075 component; three specific
            // items are excluded.
            boolean isEdible = stack.method_57826(class_9334.field_50075);
            return isEdible && !stack.method_31574(class_1802.field_8511) && !stack.method_31574(class_1802.field_8680) && !stack.method_31574(class_1802.field_8635);
        }

        private class_1799 takeSafeFoodFromChest(class_2338 pos) {
            class_2586 be = golem.asIronGolem().method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    class_1799 slotStack = chest.method_5438(i);
                    // field_17534 is accepted without the isSafeFood test, and method_5434 removes
                    // one item from the first matching slot.
                    if (isSafeFood(slotStack) || slotStack.method_31574(class_1802.field_17534)) return chest.method_5434(i, 1);
                }
            }
            return class_1799.field_8037;
        }
    }
}
