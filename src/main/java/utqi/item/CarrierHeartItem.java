/*
 * Holds one fetch order per golem in a static weak map and gives each golem a goal that carries it
 * out: reach the target, attach it with method_5873, carry it to the drop block, then let go
 * within 2 blocks of that block. setFetchCommand writes the map, and the goal reads it on every
 * check and tick, so a new order replaces the old one even while the goal is running. Only a
 * finished drop removes an entry; a target that fails method_5805 ends the goal but leaves its
 * entry stored.
 */
package utqi.item;

import com.mojang.logging.LogUtils;

import java.util.EnumSet;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1792;
import net.minecraft.class_2338;

import org.slf4j.Logger;

import utqi.entity.BaseModGolemEntity;
import utqi.entity.IHeartCarrierGolem;

public class CarrierHeartItem extends class_1792 implements IGolemHeart {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Weak keys let an entry vanish once its golem is otherwise unreachable; every goal instance
     * and both static methods share this one map.
     */
    private static final WeakHashMap<BaseModGolemEntity, FetchTask> TASKS = new WeakHashMap<>();

    public CarrierHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Stays true after the target fails method_5805, because only a finished drop removes the
     * entry.
     */
    public static boolean hasTask(BaseModGolemEntity golem) {
        return TASKS.containsKey(golem);
    }

    @Override
    public boolean allowsChestBinding() {
        return false;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        return List.of(new FetchEntityGoal(golem));
    }

    /**
     * Returns false without touching the map for a null target or one failing method_5805;
     * otherwise it overwrites any earlier order, and a running goal picks that up on its next
     * tick.
     */
    public static boolean setFetchCommand(BaseModGolemEntity golem, class_1309 target, class_2338 dropPos) {
        if (target == null || !target.method_5805()) return false;
        TASKS.put(golem, new FetchTask(target, dropPos));
        LOGGER.info("[GOLEM DEBUG] Команда установлена! Цель: {}, Точка сброса: {}", target.method_5477().getString(), dropPos);
        return true;
    }

    private record FetchTask(class_1309 target, class_2338 dropPos) {}

    private static class FetchEntityGoal extends class_1352 {
        private final BaseModGolemEntity golem;
        private int pathUpdateDelay = 0; // Таймер для троттлинга путей
        /**
         * Compared by reference with the map entry each tick, so even an equal new record counts
         * as a replaced order.
         */
        private FetchTask currentTask;

        public FetchEntityGoal(IHeartCarrierGolem golem) {
            this.golem = (BaseModGolemEntity) golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            FetchTask task = TASKS.get(golem);
            return task != null && task.target() != null && task.target().method_5805();
        }

        @Override
        public boolean method_6266() {
            FetchTask task = TASKS.get(golem);
            if (task == null || task.target() == null || !task.target().method_5805()) {
                return false;
            }
            return true;
        }

        @Override
        public void method_6269() {
            this.currentTask = TASKS.get(golem);
            // Starting at zero makes the first tick's decrement go negative, so a path is
            // requested at once.
            this.pathUpdateDelay = 0;
        }

        @Override
        public void method_6270() {
            if (this.currentTask != null && this.currentTask.target() != null) {
                class_1309 target = this.currentTask.target();
                // Undoes the method_5977(true) set while grabbing or carrying, but only for a
                // target that still passes method_5805.
                if (target.method_5805() && target instanceof class_1308 mobTarget) {
                    mobTarget.method_5977(false);
                }
            }
            // method_5772 runs whenever method_5782 holds, so an interrupted or replaced order
            // does not keep the old cargo.
            if (golem.method_5782()) {
                golem.method_5772();
            }
            this.currentTask = null;
            golem.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            if (this.currentTask != TASKS.get(golem)) {
                // Falls back to the map in case tick runs before start or the task was set while
                // the goal was already running; a replaced task's target is let go first.
                this.method_6270();
                // method_6270 has just set currentTask to null, so it is read again; a null entry
                // leaves this tick with nothing to do.
                this.currentTask = TASKS.get(golem);
            }
            if (this.currentTask == null) return;

            class_1309 target = this.currentTask.target();
            class_2338 dropPos = this.currentTask.dropPos();
            boolean isCarrying = golem.method_5782();

            if (isCarrying) {
                if (target instanceof class_1308 mobTarget && !mobTarget.method_5987()) {
                    mobTarget.method_5977(true);
                }

                // A full 3D squared distance to the block centre; 4.0 means within 2 blocks.
                double distSqrToDrop = golem.method_5649(dropPos.method_10263() + 0.5, dropPos.method_10264(), dropPos.method_10260() + 0.5);

                // The target's flag is cleared before method_5772, and removing the entry makes
                // the next continue check fail, so the goal stops.
                if (distSqrToDrop <= 4.0) {
                    if (target instanceof class_1308 mobTarget) {
                        mobTarget.method_5977(false);
                    }
                    golem.method_5772();
                    TASKS.remove(golem);
                    golem.method_5942().method_6340();
                }
                // Троттлинг пути (обновляем только если навигация простаивает или прошла секунда)
                else if (--pathUpdateDelay <= 0 || golem.method_5942().method_6357()) {
                    // Counts down from 20 in this branch, so a new path is requested every 20
                    // ticks unless the navigator reports method_6357 sooner.
                    pathUpdateDelay = 20;
                    if (!golem.method_5942().method_6337(dropPos.method_10263() + 0.5, dropPos.method_10264(), dropPos.method_10260() + 0.5, 1.25)) {
                        // Путь не построен — двигаемся к точке напрямую
                        golem.method_5962().method_6239(dropPos.method_10263() + 0.5, dropPos.method_10264(), dropPos.method_10260() + 0.5, 1.25);
                    }
                }
            } else {
                // Проверка касания хитбоксов с запасом
                if (target.method_5829().method_1014(0.5).method_994(golem.method_5829())) {
                    // The flag is set before method_5873 and reverted when that call returns
                    // false, so a failed grab leaves the target unchanged; on success the next
                    // tick takes the carrying branch.
                    if (target instanceof class_1308 mobTarget) {
                        mobTarget.method_5977(true);
                    }
                    if (!target.method_5873(golem, true)) {
                        if (target instanceof class_1308 mobTarget) {
                            mobTarget.method_5977(false);
                        }
                    }
                } else if (--pathUpdateDelay <= 0 || golem.method_5942().method_6357()) {
                    pathUpdateDelay = 10; // Обновляем путь раз в полсекунды
                    // Paths to the entity itself every 10 ticks; when no path is made, the move
                    // control heads straight for the target's current position.
                    if (!golem.method_5942().method_6335(target, 1.25)) {
                        golem.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), 1.25);
                    }
                }
            }
        }
    }
}
