/*
 * Gives the golem carrying this heart two goals, both usable only in hauling mode with a bound
 * chest position. ChopTreeGoal scans a box around that position for the lowest log of a tree,
 * walks to it, then breaks every connected log from the top down, one every 30 ticks. It finishes
 * by placing a sapling chosen from the base log's block. ReturnToPostGoal walks the golem back
 * whenever it is not within 2 blocks of the bound position. Both goals claim the same two
 * class_4134 flags in their constructors.
 */
package utqi.item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import utqi.entity.IHeartCarrierGolem;

public class LumberjackHeartItem extends class_1792 implements IGolemHeart {

    public LumberjackHeartItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean allowsChestBinding() {
        return false;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        // A new list with new goal objects is built on each call, so every golem gets its own
        // chopping state. The chopping goal is listed first.
        return List.of(
                new ChopTreeGoal(golem),
                new ReturnToPostGoal(golem));
    }

    /**
     * Two phases, kept apart by which field is set: method_6264 sets targetTree and the golem
     * walks to it. Once in range, prepareChoppingQueue fills blocksToChop and targetTree is
     * cleared, and later ticks drain the queue.
     */
    private static class ChopTreeGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        private class_2338 targetTree = null;
        /**
         * Only counted down while the queue is empty. It starts at 0, so the first check scans at
         * once; after that at most one scan runs per 40 checks.
         */
        private int searchCooldown = 0;
        /**
         * Ordered highest log first, with the base position always last.
         */
        private final Queue<class_2338> blocksToChop = new java.util.LinkedList<>();
        /**
         * Ticks left before the next break: 15 before the first swing of a fresh queue, 30 between
         * later ones.
         */
        private int chopCooldown = 0;
        /**
         * Set together with basePos in prepareChoppingQueue, and cleared together after planting
         * or in method_6270.
         */
        private class_2680 saplingToPlant = null;
        private class_2338 basePos = null;

        public ChopTreeGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (!golem.isHaulingMode() || golem.getBoundChest() == null)
                return false;
            // A queue left over from an earlier run makes the goal eligible again without a
            // rescan.
            if (!blocksToChop.isEmpty())
                return true;
            // Pre-decrement: from 0 it becomes -1 and the scan runs. After a scan resets it to 40,
            // the next 39 checks return false.
            if (--searchCooldown > 0)
                return false;
            searchCooldown = 40;
            targetTree = findTreeBase(golem.getBoundChest());
            return targetTree != null;
        }

        @Override
        public boolean method_6266() {
            // Stays true while a tree is still being approached or logs remain queued. It turns
            // false once the queue is drained, because targetTree is already null by then.
            return golem.isHaulingMode() && golem.getBoundChest() != null && (targetTree != null || !blocksToChop.isEmpty());
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            var level = entity.method_37908();

            // While logs are queued, only this branch runs. The return at the end keeps the
            // approach code below from running on the same tick.
            if (!blocksToChop.isEmpty()) {
                entity.method_5942().method_6340();
                entity.method_5988().method_6230(basePos.method_10263() + 0.5, basePos.method_10264() + 1.0, basePos.method_10260() + 0.5, 30.0F, 30.0F);
                // Example: a fresh queue has chopCooldown 15, so the first log breaks on the 15th
                // tick and each later one 30 ticks after the last.
                if (--chopCooldown <= 0) {
                    chopCooldown = 30;
                    class_2338 currentLog = blocksToChop.poll();
                    // An entry that is no longer a log is still taken off the queue. It breaks
                    // nothing but uses up its 30-tick wait.
                    if (currentLog != null && level.method_8320(currentLog).method_26164(class_3481.field_15475)) {
                        entity.method_37908().method_8421(entity, (byte) 4); // Swing-arm animation
                        level.method_22352(currentLog, true);
                    }
                    // The base is the last queue entry, so the sapling is placed only after the
                    // base itself has been handled. basePos is checked because method_6270 can
                    // clear it.
                    if (blocksToChop.isEmpty() && saplingToPlant != null && basePos != null) {
                        level.method_8501(basePos, saplingToPlant);
                        this.saplingToPlant = null;
                        this.basePos = null;
                    }
                }
                return;
            } 
            
            if (targetTree != null) {
                entity.method_5988().method_6230(targetTree.method_10263() + 0.5, targetTree.method_10264(), targetTree.method_10260() + 0.5, 30.0F, 30.0F);
                entity.method_5942().method_6337(targetTree.method_10263(), targetTree.method_10264(), targetTree.method_10260(), 1.0D);

                // prepareChoppingQueue always leaves at least startPos in the queue, because it
                // appends startPos even when the search found no log. That keeps method_6266 true
                // into the chopping branch.
                if (entity.method_24515().method_19771(targetTree, 2.5D)) {
                    prepareChoppingQueue(level, targetTree);
                    targetTree = null; // ターゲットをリセットする
                }
            }
        }

        @Override
        public void method_6270() {
            // A tree stopped halfway is forgotten: its remaining logs are dropped from the queue
            // and no sapling is planted.
            this.targetTree = null;
            this.blocksToChop.clear();
            this.saplingToPlant = null;
            this.basePos = null;
            golem.asIronGolem().method_5942().method_6340();
        }

        private class_2338 findTreeBase(class_2338 center) {
            var level = golem.asIronGolem().method_37908();
            // The box runs from 15 blocks below to 15 above the center horizontally, and from 5
            // down to 10 up, which is 31×16×31 = 15376 positions per scan. The first match in
            // iteration order wins, not the nearest one.
            return class_2338.method_20437(center.method_10069(-15, -5, -15), center.method_10069(15, 10, 15))
                    .filter(pos -> isTreeBase(level, pos))
                    .findFirst()
                    .map(class_2338::method_10062)
                    .orElse(null);
        }

        private boolean isTreeBase(class_1937 level, class_2338 pos) {
            // Requiring the block below to be in tag class_3481.field_29822 means a log resting on
            // another log never counts. Only the bottom log of a trunk can be a base.
            return level.method_8320(pos).method_26164(class_3481.field_15475) && level.method_8320(pos.method_10074()).method_26164(class_3481.field_29822);
        }

        private void prepareChoppingQueue(class_1937 level, class_2338 startPos) {
            this.basePos = startPos;
            class_2680 baseState = level.method_8320(startPos);
            // The sapling is decided from the base block before any log is broken. A base that is
            // not a log at this point falls through to the default sapling.
            this.saplingToPlant = getSaplingForLog(baseState.method_26204());

            // BFS (幅優先探索) で繋がっているすべての丸太を見つける
            List<class_2338> foundLogs = new ArrayList<>();
            Queue<class_2338> queue = new java.util.LinkedList<>();
            Set<class_2338> visited = new java.util.HashSet<>();

            queue.add(startPos);
            visited.add(startPos);

            // The limit counts logs found, not positions visited. Non-log neighbours are queued
            // and checked but never expanded.
            int maxBlocks = 100; // 安全装置
            while (!queue.isEmpty() && foundLogs.size() < maxBlocks) {
                class_2338 current = queue.poll();
                if (level.method_8320(current).method_26164(class_3481.field_15475)) {
                    foundLogs.add(current);
                    // 同じ高さと一段上の周囲をチェック
                    for (int x = -1; x <= 1; x++) {
                        // Offsets cover 3×3 across and 2 high, 18 in all including the position
                        // itself, which is already visited. Logs reached only by stepping down are
                        // therefore never collected.
                        for (int y = 0; y <= 1; y++) { // 下方向へは探索しない
                            for (int z = -1; z <= 1; z++) {
                                class_2338 neighbor = current.method_10069(x, y, z);
                                if (!visited.contains(neighbor)) {
                                    visited.add(neighbor);
                                    queue.add(neighbor);
                                }
                            }
                        }
                    }
                }
            }

            // 上の段から切るようにソート
            foundLogs.sort((left, right) -> Integer.compare(right.method_10264(), left.method_10264()));
            // List.sort is stable, so logs at the same height keep their search order. Moving
            // startPos to the end still matters when other logs share its height.
            foundLogs.remove(startPos); // 根元は一番最後に残す
            foundLogs.add(startPos);

            blocksToChop.addAll(foundLogs);
            chopCooldown = 15; // 最初の斧を振るまでの時間
        }

        /**
         * Each pair of log blocks maps to one sapling state. Any other block gets the same sapling
         * as the first pair.
         */
        private class_2680 getSaplingForLog(class_2248 logBlock) {
            if (logBlock == class_2246.field_10431 || logBlock == class_2246.field_10126) return class_2246.field_10394.method_9564();
            if (logBlock == class_2246.field_10037 || logBlock == class_2246.field_10155) return class_2246.field_10217.method_9564();
            if (logBlock == class_2246.field_10511 || logBlock == class_2246.field_10307) return class_2246.field_10575.method_9564();
            if (logBlock == class_2246.field_10306 || logBlock == class_2246.field_10303) return class_2246.field_10276.method_9564();
            if (logBlock == class_2246.field_10533 || logBlock == class_2246.field_9999) return class_2246.field_10385.method_9564();
            if (logBlock == class_2246.field_10010 || logBlock == class_2246.field_10178) return class_2246.field_10160.method_9564();
            if (logBlock == class_2246.field_42729 || logBlock == class_2246.field_42733) return class_2246.field_42727.method_9564();
            if (logBlock == class_2246.field_37545 || logBlock == class_2246.field_37549) return class_2246.field_37544.method_9564();
            return class_2246.field_10394.method_9564();
        }
    }

    /**
     * Has no cooldown of its own: it is eligible on every check in which the golem is not within
     * 2.0 blocks of the bound position.
     */
    private static class ReturnToPostGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        /**
         * Keeps its value between runs; it starts at 0, so the first tick of the first run
         * requests a path at once.
         */
        private int pathUpdateDelay = 0;

        public ReturnToPostGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (!golem.isHaulingMode() || golem.getBoundChest() == null)
                return false;
            return !golem.asIronGolem().method_24515().method_19771(golem.getBoundChest(), 2.0D);
        }

        @Override
        public void method_6268() {
            class_2338 post = golem.getBoundChest();
            // A new path to the post's centre is requested every 20 ticks, at speed 0.8. The look
            // target is set on every tick.
            if (--pathUpdateDelay <= 0) {
                pathUpdateDelay = 20;
                golem.asIronGolem().method_5942().method_6337(post.method_10263() + 0.5, post.method_10264(), post.method_10260() + 0.5, 0.8D);
            }
            golem.asIronGolem().method_5988().method_6230(post.method_10263() + 0.5, post.method_10264() + 0.5, post.method_10260() + 0.5, 10.0F,
                    10.0F);
        }
    }
}
