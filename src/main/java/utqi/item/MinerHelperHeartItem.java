/*
 * Supplies a golem heart whose goal works through block positions queued by addTasks, keeping the
 * drops in a per-golem nine-slot class_1277. Each method_6268 call does one of two things. With
 * tasks queued, it handles the queue head: it filters it, walks to it, and after a cooldown breaks
 * it and stores the drops. With the queue empty, it handles the owner, a player latched on first
 * sight, through path calls or teleportToOwner. Queues and inventories sit in static maps keyed by
 * the golem's UUID.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import utqi.entity.IHeartCarrierGolem;

public class MinerHelperHeartItem extends class_1792 implements IGolemHeart {
    /**
     * These maps are static and keyed by the golem's method_5667 UUID, so queues and inventories
     * outlive any one goal instance; entries are created on demand.
     */
    private static final Map<UUID, Queue<class_2338>> MINING_QUEUES = new ConcurrentHashMap<>();
    private static final Map<UUID, class_1277> INVENTORIES = new ConcurrentHashMap<>();

    public MinerHelperHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1277 getInventory(UUID golemUuid) {
        // The first call for a UUID creates a 9-slot inventory, and later calls return that same
        // object, which addItemToInventory fills.
        return INVENTORIES.computeIfAbsent(golemUuid, k -> new class_1277(9));
    }

    public static void addTasks(UUID uuid, List<class_2338> blocks) {
        Queue<class_2338> queue = MINING_QUEUES.computeIfAbsent(uuid, k -> new LinkedList<>());
        // New positions join the end of any pending ones; duplicates are kept, and each is
        // re-checked when it reaches the head.
        queue.addAll(blocks);
    }

    @Override
    public boolean allowsChestBinding() {
        return false;
    }

    @Override
    public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
        return List.of(new HelperMineGoal(golem));
    }

    private static class HelperMineGoal extends class_1352 {
        private final IHeartCarrierGolem golem;
        private int actionCooldown = 0;
        private UUID ownerUUID = null;

        public HelperMineGoal(IHeartCarrierGolem golem) {
            this.golem = golem;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return true;
        }

        @Override
        public void method_6268() {
            class_1439 entity = golem.asIronGolem();
            UUID uuid = entity.method_5667();
            Queue<class_2338> queue = MINING_QUEUES.get(uuid);

            // The owner is latched once, from method_18460 with 5.0. Until that returns someone,
            // every tick ends here, and afterwards ownerUUID never changes for this goal.
            if (ownerUUID == null) {
                class_1657 nearest = entity.method_37908().method_18460(entity, 5.0);
                if (nearest == null) return;
                ownerUUID = nearest.method_5667();
            }

            class_1657 owner = entity.method_37908().method_18470(ownerUUID);
            // A failed method_18470 lookup ends the tick before the queue is read, so queued work
            // waits until that owner is found again.
            if (owner == null) return;

            if (queue == null || queue.isEmpty()) {
                // ТЕЛЕПОРТ если владелец слишком далеко
                double distanceToOwnerSqr = entity.method_5858(owner);
                // Beyond 900.0 the golem tries teleportToOwner. Otherwise, every 20th tick it
                // calls method_6335 when above 9.0, or method_6340 and method_6226 when at or
                // below it.
                if (distanceToOwnerSqr > 900.0) { 
                    teleportToOwner(entity, owner);
                    return;
                }

                // actionCooldown is shared with the mining branch, so a value left over from the
                // 40 reset delays the first owner call after the queue empties.
                if (--actionCooldown <= 0) {
                    actionCooldown = 20;
                    if (distanceToOwnerSqr > 9.0) {
                        entity.method_5942().method_6335(owner, 1.1);
                    } else {
                        entity.method_5942().method_6340();
                        entity.method_5988().method_6226(owner, 30.0f, 30.0f);
                    }
                }
                return;
            }

            class_2338 targetPos = queue.peek();
            class_2680 state = entity.method_37908().method_8320(targetPos);

            // A head that method_26215 reports, or whose lowercased method_9539 text lacks the
            // substring ore, is removed without being mined, one per tick.
            if (state.method_26215() || !state.method_26204().method_9539().toLowerCase().contains("ore")) {
                queue.poll(); 
                return;
            }

            if (!entity.method_24515().method_19771(targetPos, 2.5)) {
                entity.method_5942().method_6337(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(), 1.2);
                entity.method_5988().method_6230(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 30.0f, 30.0f);
                return;
            }

            entity.method_5942().method_6340();
            entity.method_5988().method_6230(targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5, 30.0f, 30.0f);

            // Only ticks within 2.5 of the target count down here. When this fires, the head is
            // removed even if the world is not a class_3218; in that case nothing is broken or
            // collected.
            if (--actionCooldown <= 0) {
                actionCooldown = 40;
                entity.method_37908().method_8421(entity, (byte)4);
                entity.method_37908().method_8396(null, entity.method_24515(), class_3417.field_15026, class_3419.field_15254, 1.0f, 0.8f);
                
                if (entity.method_37908() instanceof class_3218 serverWorld) {
                    // Drops are computed from the state read earlier this tick, before
                    // method_22352 alters the block.
                    List<class_1799> drops = class_2248.method_9609(state, serverWorld, targetPos, null, entity, class_1799.field_8037);
                    class_1277 inv = getInventory(uuid);
                    for (class_1799 s : drops) {
                        addItemToInventory(inv, s, entity);
                    }
                    serverWorld.method_22352(targetPos, false);
                }
                queue.poll();
            }
        }

        private void teleportToOwner(class_1439 entity, class_1657 owner) {
            class_2338 targetPos = owner.method_24515();
            // Tries up to 10 candidates, offset by method_43048(7) - 3 on x and z and by
            // method_43048(3) - 1 on y. Each candidate needs method_51366 on the block below and
            // method_1110 shapes at the spot and the one above. If all 10 fail, nothing moves, and
            // the next tick retries while the distance stays over 900.0.
            for (int i = 0; i < 10; i++) {
                int dx = entity.method_59922().method_43048(7) - 3;
                int dz = entity.method_59922().method_43048(7) - 3;
                int dy = entity.method_59922().method_43048(3) - 1;
                class_2338 tryPos = targetPos.method_10069(dx, dy, dz);
                
                if (entity.method_37908().method_8320(tryPos.method_10074()).method_51366() && 
                    entity.method_37908().method_8320(tryPos).method_26220(entity.method_37908(), tryPos).method_1110() &&
                    entity.method_37908().method_8320(tryPos.method_10084()).method_26220(entity.method_37908(), tryPos.method_10084()).method_1110()) {
                    
                    entity.method_5808(tryPos.method_10263() + 0.5, tryPos.method_10264(), tryPos.method_10260() + 0.5, entity.method_36454(), entity.method_36455());
                    entity.method_5942().method_6340();
                    return;
                }
            }
        }

        private void addItemToInventory(class_1277 inv, class_1799 stack, class_1297 entity) {
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 slot = inv.method_5438(i);
                if (slot.method_7960()) {
                    // Empty slots are tested first and take a copy of whatever remains of the
                    // stack, so an empty slot ahead of a partial matching stack takes it all.
                    inv.method_5447(i, stack.method_7972());
                    return;
                }
                if (class_1799.method_31577(slot, stack) && slot.method_7947() < slot.method_7914()) {
                    // Example: with 40 in a slot whose method_7914 is 64 and 50 incoming, space is
                    // 24. The slot reaches 64, the stack falls to 26, and later slots are tried.
                    int space = slot.method_7914() - slot.method_7947();
                    if (stack.method_7947() <= space) {
                        slot.method_7933(stack.method_7947());
                        return;
                    } else {
                        slot.method_7933(space);
                        stack.method_7934(space);
                    }
                }
            }
            // Only the remainder that no slot absorbed reaches class_2248.method_9577 at the
            // golem's position.
            class_2248.method_9577(entity.method_37908(), entity.method_24515(), stack);
        }
    }
}
