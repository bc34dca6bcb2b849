/*
 * Gives a golem a farming goal around its bound chest that acts once every 20 ticks and picks one
 * job per action by priority. In order: deliver a carried crop to the chest, break the first
 * mature crop in a 31×3×31 box centred on the chest, plant a seed on bare farmland in that box, or
 * fetch a seed from the chest. With none of these to do, it walks to the chest at speed 0.5. Each
 * path is requested anew on every action.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;

import utqi.entity.IHeartCarrierGolem;

public class FarmerHeartItem extends class_1792 implements IGolemHeart {
    public FarmerHeartItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public boolean allowsChestBinding() { return true; }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) { return List.of(new FarmGoal(golem)); }

    private static class FarmGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * Counts ticks up to 20 and is never reset when the goal stops, only when an action runs.
         */
        private int delay = 0;

        public FarmGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() { return golem.isHaulingMode() && golem.getBoundChest() != null; }

        @Override
        public void method_6268() {
            // Действуем раз в 20 тиков
            if (++delay < 20) return;
            // Example: ticks 1 to 19 return early, and tick 20 resets the counter to 0 and acts.
            delay = 0;

            class_1439 entity = golem.asIronGolem();
            class_2338 chestPos = golem.getBoundChest();
            class_1799 hand = entity.method_5998(class_1268.field_5808);

            // Carried crops are delivered before any harvesting or sowing; crops that are also seeds
            // are kept for sowing.
            if (!hand.method_7960() && isCrop(hand) && !isSeed(hand)) {
                // field_8179 and field_8567 pass both isCrop and isSeed, so only field_8861 is
                // ever delivered here.
                entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 1.0);
                if (entity.method_24515().method_19771(chestPos, 2.0)) {
                    // The hand is cleared only if insertIntoChest found a slot, so a full chest
                    // leaves the crop in hand.
                    if (insertIntoChest(chestPos, hand)) entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                }
                return;
            }

            // Harvesting comes before sowing, so sowing waits until no mature crop remains
            // anywhere in the box.
            class_2338 harvestPos = findCropToHarvest(chestPos);
            if (harvestPos != null) {
                entity.method_5942().method_6337(harvestPos.method_10263(), harvestPos.method_10264(), harvestPos.method_10260(), 1.0);
                if (entity.method_24515().method_19771(harvestPos, 2.0)) {
                    // Breaks the block at the crop's own position, with flag true, once the golem
                    // is within 2 blocks of it.
                    entity.method_37908().method_22352(harvestPos, true);
                }
                return;
            }

            class_2338 sowPos = findFarmlandToSow(chestPos);
            if (sowPos != null) {
                // Plants one block above the farmland; a seed whose item is not a class_1747 is
                // neither placed nor used up.
                if (!hand.method_7960() && isSeed(hand)) {
                    entity.method_5942().method_6337(sowPos.method_10263(), sowPos.method_10264(), sowPos.method_10260(), 1.0);
                    if (entity.method_24515().method_19771(sowPos, 2.0)) {
                        if (hand.method_7909() instanceof class_1747 blockItem) {
                            entity.method_37908().method_8501(sowPos.method_10084(), blockItem.method_7711().method_9564());
                            hand.method_7934(1);
                        }
                    }
                } else {
                    entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 1.0);
                    if (entity.method_24515().method_19771(chestPos, 2.0)) {
                        // The result replaces the hand and is empty when the chest holds no seed
                        // or is not a class_2595.
                        entity.method_6122(class_1268.field_5808, takeOneSeedFromChest(chestPos));
                    }
                }
                return;
            }

            entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 0.5);
        }

        private boolean isCrop(class_1799 stack) { return stack.method_31574(class_1802.field_8861) || stack.method_31574(class_1802.field_8179) || stack.method_31574(class_1802.field_8567); }
        private boolean isSeed(class_1799 stack) { return stack.method_31574(class_1802.field_8317) || stack.method_31574(class_1802.field_8179) || stack.method_31574(class_1802.field_8567); }

        private class_2338 findCropToHarvest(class_2338 chest) {
            // Scans offsets −15..15 on x and z and −1..1 on y around the chest, and returns the
            // first match in iteration order, copied with method_10062.
            return class_2338.method_20437(chest.method_10069(-15, -1, -15), chest.method_10069(15, 1, 15)).filter(p -> {
                class_2248 b = golem.asIronGolem().method_37908().method_8320(p).method_26204();
                // A class_2302 block counts only when method_9825 passes for its current state.
                return b instanceof class_2302 crop && crop.method_9825(golem.asIronGolem().method_37908().method_8320(p));
            }).findFirst().map(class_2338::method_10062).orElse(null);
        }

        private class_2338 findFarmlandToSow(class_2338 chest) {
            // A candidate is a field_10362 block whose block above passes method_26215.
            return class_2338.method_20437(chest.method_10069(-15, -1, -15), chest.method_10069(15, 1, 15)).filter(p ->
                            golem.asIronGolem().method_37908().method_8320(p).method_27852(class_2246.field_10362) &&
                                    golem.asIronGolem().method_37908().method_8320(p.method_10084()).method_26215()
            ).findFirst().map(class_2338::method_10062).orElse(null);
        }

        private class_1799 takeOneSeedFromChest(class_2338 pos) {
            class_2586 be = golem.asIronGolem().method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    class_1799 slotStack = chest.method_5438(i);
                    if (isSeed(slotStack)) {
                        // Splits one item off the slot's stack and marks the chest changed.
                        class_1799 res = slotStack.method_7971(1);
                        chest.method_5431();
                        return res;
                    }
                }
            }
            return class_1799.field_8037;
        }

        private boolean insertIntoChest(class_2338 pos, class_1799 stack) {
            class_2586 be = golem.asIronGolem().method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    // Puts the hand's stack object itself into the first empty slot, with no
                    // merging into existing stacks. True tells the caller to clear the hand; a
                    // chest with no empty slot returns false.
                    if (chest.method_5438(i).method_7960()) { chest.method_5447(i, stack); return true; }
                }
            }
            return false;
        }
    }
}
