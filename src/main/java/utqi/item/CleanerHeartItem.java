/*
 * Gives a golem a goal that, while hauling mode is on and a chest is bound, gathers dropped item
 * entities into that chest. With an empty main hand the golem chases the nearest item and copies
 * its stack into the hand when close, or after staying on one block too long. With anything in
 * hand it walks to the chest, sends an open block event, waits ten ticks, merges the stack in and
 * sends a close event. The target, the counters and lastPos persist across ticks and are reset
 * together in method_6270.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;

import utqi.entity.IHeartCarrierGolem;

public class CleanerHeartItem extends class_1792 implements IGolemHeart {
    public CleanerHeartItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public boolean allowsChestBinding() { return true; }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) { return List.of(new ChestLootGoal(golem)); }

    private static class ChestLootGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * Also assigned by method_6264 as a side effect; it stays null when the goal starts with
         * the hand already full.
         */
        private class_1542 targetItem;
        private int chestAnimationTicks = 0;
        /**
         * Counts ticks in a row that the golem's block stayed at lastPos; past 100 the item is
         * taken from a distance.
         */
        private int stuckTicks = 0;
        private class_2338 lastPos = class_2338.field_10980;
        private int pathUpdateDelay = 0;

        public ChestLootGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        private class_1542 findClosestItem() {
            class_1439 entity = golem.asIronGolem();
            // Searches the golem's box grown by 16 horizontally and 8 vertically on each side, and
            // keeps only live entities with non-empty stacks; the sort that follows puts the
            // nearest first.
            List<class_1542> items = entity.method_37908().method_8390(class_1542.class, entity.method_5829().method_1009(16.0, 8.0, 16.0), e -> e.method_5805() && !e.method_6983().method_7960());
            if (items.isEmpty()) return null;
            items.sort((e1, e2) -> Double.compare(entity.method_5858(e1), entity.method_5858(e2)));
            return items.get(0);
        }

        @Override
        public boolean method_6264() {
            // A full hand starts the goal without any search; only an empty hand needs an item in
            // range.
            return golem.isHaulingMode() && golem.getBoundChest() != null && (!golem.asIronGolem().method_5998(class_1268.field_5808).method_7960() ? true : (targetItem = findClosestItem()) != null);
        }

        @Override
        public boolean method_6266() {
            if (!golem.isHaulingMode() || golem.getBoundChest() == null) {
                return false;
            }
            if (!golem.asIronGolem().method_5998(class_1268.field_5808).method_7960()) {
                return true;
            }
            // With an empty hand the goal continues only while the remembered item passes
            // method_5805, so losing it stops the goal until the next start check finds another.
            return targetItem != null && targetItem.method_5805();
        }

        @Override
        public void method_6270() {
            targetItem = null;
            golem.asIronGolem().method_5942().method_6340();
            chestAnimationTicks = 0;
            stuckTicks = 0;
            lastPos = class_2338.field_10980;
            pathUpdateDelay = 0;
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            class_1799 handStack = entity.method_5998(class_1268.field_5808);

            if (handStack.method_7960()) {
                // Rescans every 20 ticks of entity age, or whenever the target is gone. A failed
                // rescan keeps a still-live target, and with no target at all the tick returns
                // before targetItem is used.
                if (entity.field_6012 % 20 == 0 || targetItem == null || !targetItem.method_5805()) {
                    class_1542 closest = findClosestItem();
                    if (closest != null) targetItem = closest;
                    else if (targetItem == null || !targetItem.method_5805()) return;
                }

                if (--pathUpdateDelay <= 0) {
                    pathUpdateDelay = 10; // Троттлинг навигатора
                    boolean hasPath = entity.method_5942().method_6335(targetItem, 1.25);
                    // The position fallback is tried only within squared distance 16, that is 4
                    // blocks.
                    if (!hasPath && entity.method_5858(targetItem) < 16.0) {
                        entity.method_5942().method_6337(targetItem.method_23317(), targetItem.method_23318(), targetItem.method_23321(), 1.25);
                    }
                }

                entity.method_5988().method_6226(targetItem, 30.0F, 30.0F);

                // Block positions have integer coordinates, so a squared distance under 1 means
                // the same block; lastPos moves only when the golem leaves it.
                if (entity.method_24515().method_10262(lastPos) < 1.0) {
                    stuckTicks++;
                } else {
                    stuckTicks = 0;
                    lastPos = entity.method_24515();
                }

                // Example: 101 ticks on one block trip this check. The item is taken if
                // method_24516 passes with 16.0, and the counter resets either way.
                if (stuckTicks > 100) {
                    if (targetItem != null && entity.method_24516(targetItem, 16.0)) {
                        entity.method_6122(class_1268.field_5808, targetItem.method_6983().method_7972());
                        targetItem.method_31472();
                        entity.method_37908().method_8421(entity, (byte) 4);
                        targetItem = null;
                    }
                    stuckTicks = 0;
                    return;
                }

                // Squared distance under 4 means within 2 blocks; the stack is copied into the
                // hand and the entity is discarded.
                if (entity.method_5858(targetItem) < 4.0) {
                    entity.method_6122(class_1268.field_5808, targetItem.method_6983().method_7972());
                    targetItem.method_31472();
                    entity.method_37908().method_8421(entity, (byte) 4);
                    targetItem = null;
                    stuckTicks = 0;
                }
            } else {
                stuckTicks = 0;
                class_2338 chestPos = golem.getBoundChest();

                if (--pathUpdateDelay <= 0) {
                    pathUpdateDelay = 10; // Троттлинг навигатора
                    entity.method_5942().method_6337(chestPos.method_10263() + 0.5, chestPos.method_10264() + 1, chestPos.method_10260() + 0.5, 1.25);
                }
                entity.method_5988().method_6230(chestPos.method_10263() + 0.5, chestPos.method_10264() + 0.5, chestPos.method_10260() + 0.5, 30.0F, 30.0F);

                if (entity.method_24515().method_19771(chestPos, 2.0)) {
                    class_2586 be = entity.method_37908().method_8321(chestPos);
                    if (be instanceof class_2595 chest) {
                        // Only the first tick in range opens the lid and halts navigation; later
                        // ticks just count up.
                        if (chestAnimationTicks == 0) {
                            entity.method_37908().method_8427(chestPos, chest.method_11010().method_26204(), 1, 1);
                            entity.method_5942().method_6340();
                            entity.method_37908().method_8421(entity, (byte) 4);
                        }

                        chestAnimationTicks++;
                        if (chestAnimationTicks >= 10) {
                            // On the 10th tick in range the stack is merged, the lid event is sent
                            // with 0, and the cycle restarts if anything remained.
                            insertIntoChest(chest, handStack);
                            // A remainder that did not fit stays in hand until the chest has room.
                            if (handStack.method_7960()) {
                                // handStack is the same object insertIntoChest shrank, so an
                                // emptied stack is swapped for the empty constant.
                                entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                            }
                            entity.method_37908().method_8427(chestPos, chest.method_11010().method_26204(), 1, 0);
                            chestAnimationTicks = 0;
                        }
                    } else {
                        // With no class_2595 at the bound position, the golem drops a copy of its
                        // hand and clears it, which sends it back to collecting.
                        entity.method_5699(handStack.method_7972(), 0.0F);
                        entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                        chestAnimationTicks = 0;
                    }
                }
            }
        }

        /**
         * Fills matching stacks first, each up to the smaller of the item's limit and the chest's
         * limit, then puts any remainder whole into the first empty slot. Example: 40 items
         * against a slot of 50 with limit 64 adds 14 and leaves 26 for an empty slot. With no room
         * anywhere, the stack keeps what did not fit.
         */
        private void insertIntoChest(class_2595 chest, class_1799 stack) {
            for (int i = 0; i < chest.method_5439(); ++i) {
                class_1799 slotStack = chest.method_5438(i);
                if (!slotStack.method_7960() && class_1799.method_31577(slotStack, stack)) {
                    int maxStackSize = Math.min(slotStack.method_7914(), chest.method_5444());
                    int spaceLeft = maxStackSize - slotStack.method_7947();
                    if (spaceLeft > 0) {
                        int toAdd = Math.min(spaceLeft, stack.method_7947());
                        slotStack.method_7933(toAdd);
                        stack.method_7934(toAdd);
                        chest.method_5431();
                        if (stack.method_7960()) return;
                    }
                }
            }
            if (!stack.method_7960()) {
                for (int i = 0; i < chest.method_5439(); ++i) {
                    if (chest.method_5438(i).method_7960()) {
                        chest.method_5447(i, stack.method_7972());
                        // The copy went into the chest, so the count is zeroed and the caller sees
                        // an empty stack.
                        stack.method_7939(0);
                        chest.method_5431();
                        return;
                    }
                }
            }
        }
    }
}
