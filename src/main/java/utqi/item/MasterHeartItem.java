/*
 * Runs a crafting loop around the golem's bound chest as a four-state machine. SCANNING finds a
 * crafting table and non-furnace containers near the chest, then picks the first target that has a
 * recipe whose ingredients are all in stock. GATHERING walks to containers and pulls the counted
 * items, and CRAFTING waits 40 ticks at the table before putting the result in the golem's main
 * hand. DELIVERING then merges that result into the bound chest. Everything pulled is recorded in
 * takenIngredients until the result exists, so giving up through resetToScanning or method_6270
 * returns it. The target list comes from casting the golem to WoodGolemEntity.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_1869;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2609;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

import utqi.entity.IHeartCarrierGolem;
import utqi.entity.WoodGolemEntity;

public class MasterHeartItem extends class_1792 implements IGolemHeart {

    public MasterHeartItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean allowsChestBinding() {
        return true;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        // A new goal object per call, so each golem keeps its own state machine.
        return List.of(new MasterCraftingGoal(golem));
    }

    private static class MasterCraftingGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * The first target tried on the next scan. It advances by one after each delivery, so
         * targets take turns; for example, with 3 targets, delivering index 2 moves it to (2+1)%3
         * = 0.
         */
        private int currentTargetIndex = 0;
        /**
         * Counted down only in SCANNING and set to 40 after each scan. Leaving SCANNING right
         * after a scan therefore leaves 40 in place, and the next return waits 39 more ticks.
         */
        private int scanCooldown = 0;
        /**
         * Counts ticks spent at the table during CRAFTING. It is reset to 0 after a craft and in
         * resetToScanning.
         */
        private int internalActionTimer = 0;

        private enum State {
            SCANNING, GATHERING, CRAFTING, DELIVERING
        }
        private State currentState = State.SCANNING;
        /**
         * The last crafting table in scan order is kept. When there is none, SCANNING returns
         * without looking at any targets.
         */
        private class_2338 craftingTablePos = null;
        private final List<class_2338> nearbyContainers = new java.util.ArrayList<>();
        /**
         * One stack per distinct item, holding the total still needed. Counts shrink in place as
         * items are pulled, and an entry is removed once it is empty.
         */
        private final List<class_1799> ingredientsToGather = new java.util.ArrayList<>();
        /**
         * What has been taken from containers for the current craft, so it can be put back in the
         * bound chest if the craft is given up.
         */
        private final List<class_1799> takenIngredients = new java.util.ArrayList<>();
        private class_1799 craftingResult = class_1799.field_8037;

        public MasterCraftingGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Eligible whenever hauling is on and a chest is bound; all pacing happens in the tick
            // through scanCooldown and the states.
            return golem.isHaulingMode() && golem.getBoundChest() != null;
        }

        @Override
        public void method_6270() {
            // Ingredients already taken from containers go back to the bound chest.
            returnTakenIngredients();
            this.currentState = State.SCANNING;
            this.craftingTablePos = null;
            this.nearbyContainers.clear();
            this.ingredientsToGather.clear();
            this.craftingResult = class_1799.field_8037;
            golem.asIronGolem().method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            var level = entity.method_37908();
            class_2338 chestPos = golem.getBoundChest();

            List<class_1799> targets = ((WoodGolemEntity)entity).getMasterTargets();
            // With no targets, the tick returns before the switch, so the current state and any
            // taken items stay as they are.
            if (targets.isEmpty()) return;

            switch (currentState) {
                case SCANNING -> {
                    // A crafted stack still held, e.g. after a reload during delivery, is delivered
                    // before a new craft takes the hand.
                    if (!entity.method_5998(class_1268.field_5808).method_7960()) {
                        this.currentState = State.DELIVERING;
                        return;
                    }
                    if (--scanCooldown > 0) return;
                    scanCooldown = 40;
                    // The table and container list are rebuilt on every scan, so blocks that were
                    // moved or removed are picked up.
                    findWorkspace(level, chestPos);
                    if (this.craftingTablePos == null) return; // 作業台がなければ何もしない

                    // 作れるアイテムを探す
                    for (int i = 0; i < targets.size(); i++) {
                        // Wraps round from currentTargetIndex; for example, with 4 targets and
                        // index 2, the order is 2, 3, 0, 1.
                        int idx = (currentTargetIndex + i) % targets.size();
                        class_1799 target = targets.get(idx);
                        if (target.method_7960()) continue;

                        class_8786<class_3955> recipe = findRecipeFor(level, target);
                        if (recipe != null) {
                            currentTargetIndex = idx;
                            var neededItems = checkAndPrepareIngredients(level, recipe.comp_1933().method_8117());
                            // A null result means an ingredient is missing. An empty list means
                            // the recipe needs no items, and such a recipe is skipped as well.
                            if (neededItems != null && !neededItems.isEmpty()) {
                                this.ingredientsToGather.clear();
                                this.ingredientsToGather.addAll(neededItems);
                                this.craftingResult = recipe.comp_1933().method_8110(level.method_30349()).method_7972();
                                this.currentState = State.GATHERING;
                                return;
                            }
                        }
                    }
                }
                case GATHERING -> {
                    if (ingredientsToGather.isEmpty()) {
                        this.currentState = State.CRAFTING;
                        return;
                    }
                    class_1799 needed = ingredientsToGather.get(0);
                    // Searched again every tick. If the item has vanished from every container
                    // since the scan, the plan is dropped and what was taken goes back.
                    class_2338 targetContainer = findContainerWithItem(level, needed.method_7909());
                    if (targetContainer == null) {
                        resetToScanning();
                        return;
                    }
                    entity.method_5942().method_6337(targetContainer.method_10263() + 0.5, targetContainer.method_10264(), targetContainer.method_10260() + 0.5, 1.0D);
                    if (entity.method_24515().method_19771(targetContainer, 2.0D)) {
                        // Counts are compared before and after taking, because a container that
                        // yields nothing would otherwise loop forever; in that case the whole plan
                        // is rescanned and what was taken goes back to the bound chest.
                        int beforeCount = needed.method_7947();
                        class_1799 taken = needed.method_7972();
                        extractItemFromContainer(level, targetContainer, needed);
                        // taken starts as the full amount needed and is reduced by what is still
                        // needed, leaving the amount moved. Example: need 5, the container gives
                        // 3, needed drops to 2, and 5 − 2 = 3 is recorded.
                        taken.method_7934(needed.method_7947());
                        if (!taken.method_7960()) takenIngredients.add(taken);
                        if (needed.method_7947() == beforeCount) {
                            resetToScanning();
                        } else if (needed.method_7960() || needed.method_7947() <= 0) {
                            ingredientsToGather.remove(0);
                        }
                    }
                }
                case CRAFTING -> {
                    entity.method_5942().method_6337(craftingTablePos.method_10263() + 0.5, craftingTablePos.method_10264(), craftingTablePos.method_10260() + 0.5, 1.0D);
                    if (entity.method_24515().method_19771(craftingTablePos, 2.0D)) {
                        entity.method_5942().method_6340();
                        entity.method_5988().method_6230(craftingTablePos.method_10263() + 0.5, craftingTablePos.method_10264() + 0.5, craftingTablePos.method_10260() + 0.5, 30.0F, 30.0F);
                        // Effects run when the count before incrementing is 0, 10, 20 or 30, four
                        // times in all. The craft happens on the tick the count reaches 40, and
                        // only ticks spent in range are counted.
                        if (this.internalActionTimer++ % 10 == 0 && level instanceof class_3218 serverLevel) {
                            serverLevel.method_14199(class_2398.field_11205, craftingTablePos.method_10263() + 0.5, craftingTablePos.method_10264() + 1.1, craftingTablePos.method_10260() + 0.5, 3, 0.2, 0.1, 0.2, 0.01);
                            level.method_8396(null, craftingTablePos, class_3417.field_14808, class_3419.field_15245, 0.5F, 1.0F);
                        }
                        if (this.internalActionTimer >= 40) {
                            entity.method_6122(class_1268.field_5808, craftingResult.method_7972());
                            // The ingredients now count as used, so a later reset no longer
                            // returns them.
                            this.takenIngredients.clear();
                            level.method_8396(null, craftingTablePos, class_3417.field_15197, class_3419.field_15245, 0.8F, 1.0F);
                            this.internalActionTimer = 0;
                            this.currentState = State.DELIVERING;
                        }
                    }
                }
                case DELIVERING -> {
                    class_1799 handItem = entity.method_5998(class_1268.field_5808);
                    if (handItem.method_7960()) {
                        // An empty hand means the delivery is complete; the next scan starts from
                        // the following target.
                        this.currentTargetIndex = (currentTargetIndex + 1) % targets.size();
                        resetToScanning();
                        return;
                    }
                    entity.method_5942().method_6337(chestPos.method_10263() + 0.5, chestPos.method_10264(), chestPos.method_10260() + 0.5, 1.0D);
                    if (entity.method_24515().method_19771(chestPos, 2.0D)) {
                        // insertIntoChest shrinks handItem in place. If the chest is full, the
                        // rest stays in the hand and insertion is tried again on each tick.
                        insertIntoChest(level, chestPos, handItem);
                        if (handItem.method_7960()) {
                            // Emptying the hand here makes the next tick take the empty-hand
                            // branch above and move on to the next target.
                            entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                        }
                    }
                }
            }
        }

        private void resetToScanning() {
            // Ingredients go back before ingredientsToGather is cleared. Neither scanCooldown nor
            // currentTargetIndex is touched, so the same target is tried first again.
            returnTakenIngredients();
            this.currentState = State.SCANNING;
            this.ingredientsToGather.clear();
            this.internalActionTimer = 0;
        }

        /**
         * Puts what was taken for a given-up craft into the bound chest; what does not fit is dropped
         * at the golem.
         */
        private void returnTakenIngredients() {
            class_1439 entity = golem.asIronGolem();
            for (class_1799 stack : takenIngredients) {
                insertIntoChest(entity.method_37908(), golem.getBoundChest(), stack);
                if (!stack.method_7960()) entity.method_5775(stack);
            }
            takenIngredients.clear();
        }

        private void findWorkspace(class_1937 level, class_2338 center) {
            this.craftingTablePos = null;
            this.nearbyContainers.clear();
            // The box is 21×11×21 around the bound chest. The chest itself is inside it, so it
            // counts as an ingredient container when it holds items.
            Iterable<class_2338> blocks = class_2338.method_10097(center.method_10069(-10, -5, -10), center.method_10069(10, 5, 10));
            for (class_2338 pos : blocks) {
                if (level.method_8320(pos).method_27852(class_2246.field_9980)) this.craftingTablePos = pos.method_10062();
                var blockEntity = level.method_8321(pos);
                // かまど類は材料集めの対象から除外する
                if (blockEntity instanceof class_1263 && !(blockEntity instanceof class_2609)) {
                    nearbyContainers.add(pos.method_10062());
                }
            }
        }

        private class_8786<class_3955> findRecipeFor(class_1937 level, class_1799 target) {
            // Matches only on the result's item, taking the first recipe in stream order that is a
            // class_1869 or class_1867.
            return level.method_8433().method_30027(class_3956.field_17545).stream()
                    .filter(holder -> holder.comp_1933().method_8110(level.method_30349()).method_31574(target.method_7909()))
                    .filter(holder -> holder.comp_1933() instanceof class_1869 || holder.comp_1933() instanceof class_1867)
                    .findFirst().orElse(null);
        }

        private List<class_1799> checkAndPrepareIngredients(class_1937 level, List<class_1856> ingredients) {
            // Totals each item across every container, then reserves one unit per ingredient slot.
            // Each slot takes the first listed alternative that still has stock, with no
            // backtracking. Example: 3 slots of one item with 5 in stock gives {item: 3}.
            Map<class_1792, Integer> availableMap = new java.util.HashMap<>();
            for (class_2338 pos : nearbyContainers) {
                if (level.method_8321(pos) instanceof class_1263 container) {
                    for (int i = 0; i < container.method_5439(); i++) {
                        class_1799 stack = container.method_5438(i);
                        if (!stack.method_7960()) availableMap.put(stack.method_7909(), availableMap.getOrDefault(stack.method_7909(), 0) + stack.method_7947());
                    }
                }
            }
            Map<class_1792, Integer> requiredMap = new java.util.HashMap<>();
            for (class_1856 ing : ingredients) {
                // Slots that report method_8103 are skipped and need no item.
                if (ing.method_8103()) continue;
                boolean matched = false;
                for (class_1799 testStack : ing.method_8105()) {
                    var item = testStack.method_7909();
                    int available = availableMap.getOrDefault(item, 0);
                    if (available > 0) {
                        availableMap.put(item, available - 1);
                        requiredMap.put(item, requiredMap.getOrDefault(item, 0) + 1);
                        matched = true; break;
                    }
                }
                if (!matched) return null;
            }
            List<class_1799> result = new java.util.ArrayList<>();
            // The order comes from the HashMap, so the order items are gathered in is not fixed.
            requiredMap.forEach((item, count) -> result.add(new class_1799(item, count)));
            return result;
        }

        private class_2338 findContainerWithItem(class_1937 level, class_1792 item) {
            for (class_2338 pos : nearbyContainers) {
                if (level.method_8321(pos) instanceof class_1263 container) {
                    for (int i = 0; i < container.method_5439(); i++) {
                        // Returns the first container, in scan order, that holds any amount of the
                        // item.
                        if (container.method_5438(i).method_31574(item)) return pos;
                    }
                }
            }
            return null;
        }

        private void extractItemFromContainer(class_1937 level, class_2338 pos, class_1799 needed) {
            if (level.method_8321(pos) instanceof class_1263 container) {
                for (int i = 0; i < container.method_5439(); i++) {
                    class_1799 stack = container.method_5438(i);
                    if (stack.method_31574(needed.method_7909())) {
                        // Takes what it can from each matching slot until needed is empty,
                        // lowering needed in place; GATHERING reads that count afterwards.
                        int take = Math.min(stack.method_7947(), needed.method_7947());
                        stack.method_7934(take);
                        needed.method_7934(take);
                        container.method_5431();
                        if (needed.method_7960()) break;
                    }
                }
            }
        }

        private void insertIntoChest(class_1937 level, class_2338 pos, class_1799 stack) {
            if (level.method_8321(pos) instanceof class_1263 container) {
                // まず既存のスタックに合体を試みる
                for (int i = 0; i < container.method_5439(); i++) {
                    class_1799 slotStack = container.method_5438(i);
                    // Stacks are merged first, filling each matching slot up to its maximum. Only
                    // the remainder goes into a free slot.
                    if (class_1799.method_31577(slotStack, stack) && slotStack.method_7947() < slotStack.method_7914()) {
                        int canAdd = slotStack.method_7914() - slotStack.method_7947();
                        int toAdd = Math.min(stack.method_7947(), canAdd);
                        slotStack.method_7933(toAdd);
                        stack.method_7934(toAdd);
                        container.method_5431();
                        if (stack.method_7960()) return;
                    }
                }
                // 合体しきれなければ空きスロットを探す
                for (int i = 0; i < container.method_5439(); i++) {
                    if (container.method_5438(i).method_7960()) {
                        // The whole remainder goes into the first empty slot, and stack is set to
                        // 0 so callers see it as empty. If no slot is free, the remainder stays in
                        // stack.
                        container.method_5447(i, stack.method_7972());
                        stack.method_7939(0);
                        container.method_5431();
                        return;
                    }
                }
            }
        }
    }
}
