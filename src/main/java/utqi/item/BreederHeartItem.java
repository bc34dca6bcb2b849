/*
 * Provides a golem heart whose single goal keeps animals breeding and crops growing around the
 * golem's bound chest. Because allowsChestBinding returns true, the bell binds this heart only to
 * a chest, and the goal runs only while the golem is in hauling mode with a bound chest. Every 20
 * ticks the goal works with what is in the golem's main hand. It walks to a paired animal to feed
 * it, or to an unripe crop to apply bone meal. With an empty hand near the chest, it takes up to
 * 10 food or bone meal from the chest instead. Items it finds no use for are eventually carried
 * back.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_1752;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2595;

import utqi.entity.IHeartCarrierGolem;

public class BreederHeartItem extends class_1792 implements IGolemHeart {
    public BreederHeartItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean allowsChestBinding() {
        return true;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        // Each call builds a fresh goal, so every golem keeps its own counters.
        return List.of(new BreedGoal(golem));
    }

    private static class BreedGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * Counts ticks until the next step.
         */
        private int delay = 0;
        /**
         * Counts steps in a row that found no work.
         */
        private int idleSteps = 0;

        public BreedGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            // Claiming move and look keeps other goals that need either control from running
            // alongside this one.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return this.golem.isHaulingMode() && this.golem.getBoundChest() != null;
        }

        @Override
        public void method_6268() {
            // Pre-increment means calls 1 to 19 return early and the 20th resets the counter and
            // acts, giving one step per 20 ticks.
            if (++this.delay < 20) {
                return;
            }
            this.delay = 0;

            var entity = this.golem.asIronGolem();
            class_2338 chestPos = this.golem.getBoundChest();
            class_1799 hand = entity.method_5998(class_1268.field_5808);

            if (!hand.method_7960()) {
                boolean workFound = false;

                if (this.isAnimalFood(hand)) {
                    class_1429 animal = findAnimalToBreed(chestPos, hand);
                    if (animal != null) {
                        workFound = true;
                        entity.method_5942().method_6335(animal, 1.0D);
                        // Each step re-issues the walk. Love mode starts with no player only
                        // within 2.5 blocks, using up one item; farther away the step still counts
                        // as work.
                        if (entity.method_5739(animal) < 2.5D && !animal.method_6479()) {
                            animal.method_6480(null);
                            hand.method_7934(1);
                        } else if (animal.method_6479()) {
                            workFound = false;
                        }
                    }
                } else if (hand.method_31574(class_1802.field_8324)) {
                    class_2338 crop = this.findCropToFertilize(chestPos);
                    if (crop != null) {
                        workFound = true;
                        entity.method_5942().method_6337(crop.method_10263(), crop.method_10264(), crop.method_10260(), 1.0D);
                        if (entity.method_24515().method_19771(crop, 3.0D)) {
                            // The bone meal effect gets a copy, so the held stack loses exactly
                            // one item here, whatever the call returns.
                            class_1752.method_7720(hand.method_7972(), entity.method_37908(), crop);
                            hand.method_7934(1);
                        }
                    }
                }

                // A held item that is neither food nor bone meal never finds work, so it too ends
                // up carried back to the chest.
                if (!workFound) {
                    this.idleSteps++;
                    // After more than 15 idle steps (16 × 20 = 320 ticks) the golem returns to the
                    // chest. Whatever does not fit there stays in the hand.
                    if (this.idleSteps > 15) {
                        // Deposit happens only within 2 blocks of the chest. Until then each step
                        // re-issues the walk there, and idleSteps stays above the limit.
                        if (entity.method_24515().method_19771(chestPos, 2.0D)) {
                            this.insertIntoChest(chestPos, hand);
                            if (hand.method_7960()) {
                                entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                            }
                            // The counter resets even when leftovers remain, so the next deposit
                            // attempt needs 16 more idle steps.
                            this.idleSteps = 0;
                        } else {
                            entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 1.0D);
                        }
                    }
                } else {
                    this.idleSteps = 0;
                }
            } else {
                this.idleSteps = 0;
                if (entity.method_24515().method_19771(chestPos, 2.0D)) {
                    // Food is fetched before bone meal. A food fetch that yields nothing falls
                    // through to the bone meal check, and with neither need the golem just waits
                    // at the chest.
                    if (hasAnyBreedableAnimal(chestPos)) {
                        class_1799 loot = this.pickItemFromChest(chestPos, true);
                        if (!loot.method_7960()) {
                            entity.method_6122(class_1268.field_5808, loot);
                            return;
                        }
                    }
                    if (hasAnyCropToFertilize(chestPos)) {
                        class_1799 loot = this.pickItemFromChest(chestPos, false);
                        if (!loot.method_7960()) {
                            entity.method_6122(class_1268.field_5808, loot);
                            return;
                        }
                    }
                } else {
                    entity.method_5942().method_6337(chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(), 1.0D);
                }
            }
        }

        // Есть ли взрослое животное не в любви, рядом с которым есть пара того же вида
        private boolean hasAnyBreedableAnimal(class_2338 center) {
            // The search covers the chest's block box grown by 24 (49 blocks across), and partners
            // must be within 8 of the animal's own box. Exact class equality stops different
            // classes from pairing. Food is not checked here; pickItemFromChest does that.
            return !this.golem.asIronGolem().method_37908().method_8390(class_1429.class, new class_238(center).method_1014(24), animal -> {
                return animal.method_5618() == 0 && !animal.method_6479() && !this.golem.asIronGolem().method_37908().method_8390(class_1429.class, animal.method_5829().method_1014(8.0D), (other) -> {
                    return other != animal && other.getClass() == animal.getClass() && other.method_5618() == 0 && !other.method_6479();
                }).isEmpty();
            }).isEmpty();
        }

        private boolean hasAnyCropToFertilize(class_2338 center) {
            // Scans 49 × 11 × 49 = 26,411 positions around the chest and stops at the first crop
            // block that is not mature.
            return class_2338.method_20437(center.method_10069(-24, -5, -24), center.method_10069(24, 5, 24)).anyMatch(p -> {
                class_2248 block = this.golem.asIronGolem().method_37908().method_8320(p).method_26204();
                return block instanceof class_2302 crop && !crop.method_9825(this.golem.asIronGolem().method_37908().method_8320(p));
            });
        }

        /**
         * Takes up to 10 from the first suitable slot. A food slot only counts if
         * findAnimalToBreed finds an animal for it. Removing splits the slot's stack, so a slot of
         * 64 keeps 54.
         */
        private class_1799 pickItemFromChest(class_2338 pos, boolean wantFood) {
            class_2586 be = this.golem.asIronGolem().method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    class_1799 slotStack = chest.method_5438(i);
                    if (wantFood && isAnimalFood(slotStack) && findAnimalToBreed(pos, slotStack) != null) {
                        return chest.method_5434(i, 10);
                    }
                    if (!wantFood && slotStack.method_31574(class_1802.field_8324)) {
                        return chest.method_5434(i, 10);
                    }
                }
            }
            // A missing or non-chest block entity gives the empty stack, which the caller treats
            // as nothing found.
            return class_1799.field_8037;
        }

        private boolean isAnimalFood(class_1799 s) {
            return s.method_31574(class_1802.field_8861) || s.method_31574(class_1802.field_8179) || s.method_31574(class_1802.field_8567) || s.method_31574(class_1802.field_8317);
        }

        /**
         * An animal already in love that accepts the food is served first. The result is its
         * same-class, adult, not-in-love partner within 8, so feeding completes the pair. Example:
         * with cow A in love and adult cow B beside it, the result is B. If A has no such partner,
         * the result is null even when other pairs exist. Otherwise the first food-accepting
         * adult, not in love, that has such a partner is returned.
         */
        private class_1429 findAnimalToBreed(class_2338 center, class_1799 food) {
            class_1937 level = this.golem.asIronGolem().method_37908();
            class_238 searchArea = new class_238(center).method_1014(24);
            class_1429 inLove = level.method_8390(class_1429.class, searchArea, (candidate) -> {
                return candidate.method_6479() && candidate.method_6481(food);
            }).stream().findFirst().orElse(null);

            if (inLove != null) {
                return level.method_8390(class_1429.class, inLove.method_5829().method_1014(8.0D), (other) -> {
                    return other != inLove && other.getClass() == inLove.getClass() && other.method_5618() == 0 && !other.method_6479();
                }).stream().findFirst().orElse(null);
            } else {
                return level.method_8390(class_1429.class, searchArea, (candidate) -> {
                    return candidate.method_6481(food) && candidate.method_5618() == 0 && !candidate.method_6479() && !level.method_8390(class_1429.class, candidate.method_5829().method_1014(8.0D), (other) -> {
                        return other != candidate && other.getClass() == candidate.getClass() && other.method_5618() == 0 && !other.method_6479();
                    }).isEmpty();
                }).stream().findFirst().orElse(null);
            }
        }

        private class_2338 findCropToFertilize(class_2338 center) {
            return class_2338.method_20437(center.method_10069(-24, -5, -24), center.method_10069(24, 5, 24)).filter(p -> {
                class_2248 block = this.golem.asIronGolem().method_37908().method_8320(p).method_26204();
                return block instanceof class_2302 crop && !crop.method_9825(this.golem.asIronGolem().method_37908().method_8320(p));
            }).findFirst().map(class_2338::method_10062).orElse(null);
        }

        private void insertIntoChest(class_2338 pos, class_1799 stack) {
            class_2586 be = this.golem.asIronGolem().method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                for (int i = 0; i < chest.method_5439(); i++) {
                    class_1799 slotStack = chest.method_5438(i);
                    // The first pass tops up matching stacks that are not full. Example: 20 held
                    // items go into a slot at 60 of 64, which adds 4 and leaves 16. The second
                    // pass puts the whole remainder into the first empty slot.
                    if (class_1799.method_31577(slotStack, stack) && slotStack.method_7947() < slotStack.method_7914()) {
                        int space = slotStack.method_7914() - slotStack.method_7947();
                        int toAdd = Math.min(stack.method_7947(), space);
                        slotStack.method_7933(toAdd);
                        stack.method_7934(toAdd);
                        chest.method_5431();
                        if (stack.method_7960()) {
                            return;
                        }
                    }
                }

                // When the chest has no room left, the held stack keeps its remaining count.
                if (!stack.method_7960()) {
                    for (int i = 0; i < chest.method_5439(); i++) {
                        if (chest.method_5438(i).method_7960()) {
                            chest.method_5447(i, stack.method_7972());
                            // The held stack is emptied once its copy is placed, since the caller
                            // clears the hand only when the stack is empty.
                            stack.method_7939(0);
                            chest.method_5431();
                            return;
                        }
                    }
                }
            }
        }
    }
}
