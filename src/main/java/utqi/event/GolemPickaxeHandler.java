/*
 * Lets a player send a wood golem that carries a miner heart to mine an ore vein, using two
 * server-side Fabric callbacks that share SELECTED_GOLEMS. Right-clicking such a golem with a
 * pickaxe does one of two things. While sneaking, it opens the heart's ore inventory. Otherwise,
 * it records the golem as that player's choice and makes it glow. A later pickaxe click on an ore
 * block uses up that choice, or else picks the nearest qualifying golem, gathers the connected
 * vein and passes it to MinerHelperHeartItem.addTasks. On the client both callbacks return pass,
 * so all the work happens on the server.
 */
package utqi.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import utqi.entity.WoodGolemEntity;
import utqi.item.MinerHelperHeartItem;

public class GolemPickaxeHandler {
    /**
     * Holds one pending choice per player, mapping the player's UUID to the golem's UUID. Being
     * static, it spans every world. A new choice overwrites the old one, and the next ore click
     * removes the entry whatever the lookup finds.
     */
    private static final Map<UUID, UUID> SELECTED_GOLEMS = new HashMap<>();

    public static void register() {
        // --- ЛОГИКА ПКМ ПО СУЩЕСТВУ (ВЫБОР) ---
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }

            class_1799 stackInHand = player.method_5998(hand);

            // Only a pickaxe aimed at a wood golem whose heart slot holds a miner heart is
            // handled; any other entity use passes.
            if (stackInHand.method_7909() instanceof class_1810 && entity instanceof WoodGolemEntity golem) {
                class_1799 heartStack = golem.getHeartStack();
                if (!heartStack.method_7960() && heartStack.method_7909() instanceof MinerHelperHeartItem) {

                    // Если зажат ПРИСЕД — открываем рюкзак вместо выбора
                    if (player.method_5715()) {
                        // The heart item looks the ore store up by the golem's UUID, so the screen
                        // shows this golem's collection as a one-row container.
                        class_1277 inv = MinerHelperHeartItem.getInventory(golem.method_5667());
                        player.method_17355(new class_747(
                                (id, playerInv, p) -> new class_1707(class_3917.field_18664, id, playerInv, inv, 1),
                                class_2561.method_43470("Собранная руда")
                        ));
                        return class_1269.field_5812;
                    }

                    // Если не пригнулся — просто выбираем
                    SELECTED_GOLEMS.put(player.method_5667(), golem.method_5667());
                    // Glowing marks the pending choice; an ore click that resolves this golem
                    // switches it off again.
                    golem.method_5834(true);
                    world.method_8396(null, golem.method_24515(), class_3417.field_14627, class_3419.field_15254, 1.0f, 1.0f);
                    player.method_7353(class_2561.method_43470("§eПомощник выбран! Кликни киркой по руде."), true);
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        // --- ЛОГИКА ПКМ ПО БЛОКУ (НАЗНАЧЕНИЕ НА РУДУ) ---
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }

            class_1799 stackInHand = player.method_5998(hand);
            if (stackInHand.method_7909() instanceof class_1810) {
                class_2338 pos = hitResult.method_17777();
                class_2680 state = world.method_8320(pos);
                class_2248 targetBlock = state.method_26204();

                // The ore test is a substring match on the lower-cased block key, so any block
                // whose key contains "ore" is accepted.
                String blockId = targetBlock.method_9539().toLowerCase();
                if (!blockId.contains("ore")) {
                    return class_1269.field_5811;
                }

                WoodGolemEntity targetGolem = null;

                UUID selectedGolemId = SELECTED_GOLEMS.get(player.method_5667());
                // The stored UUID is resolved only in a server world. If the golem is gone or in
                // another world, nothing is found and the nearest-golem search runs instead, yet
                // the choice is still removed.
                if (selectedGolemId != null && world instanceof class_3218 serverLevel) {
                    class_1297 entity = serverLevel.method_14190(selectedGolemId);
                    if (entity instanceof WoodGolemEntity golem) {
                        targetGolem = golem;
                        targetGolem.method_5834(false);
                    }
                    SELECTED_GOLEMS.remove(player.method_5667());
                }

                if (targetGolem == null) {
                    // Fallback search: miner-heart golems inside the clicked block's box grown by
                    // 15 on each side (31 blocks across), sorted by squared distance to the
                    // block's corner coordinates, nearest first.
                    class_238 searchBox = new class_238(pos).method_1014(15);
                    List<WoodGolemEntity> nearbyGolems = world.method_8390(WoodGolemEntity.class, searchBox, g -> {
                        class_1799 heartStack = g.getHeartStack();
                        return !heartStack.method_7960() && heartStack.method_7909() instanceof MinerHelperHeartItem;
                    });

                    if (!nearbyGolems.isEmpty()) {
                        nearbyGolems.sort(Comparator.comparingDouble(g -> g.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260())));
                        targetGolem = nearbyGolems.get(0);
                    }
                }

                if (targetGolem != null) {
                    // The vein always begins with the clicked block, so a lone ore still gives a
                    // task list of size 1.
                    List<class_2338> vein = findVein(world, pos, targetBlock);

                    MinerHelperHeartItem.addTasks(targetGolem.method_5667(), vein);

                    world.method_8396(null, pos, class_3417.field_14793.comp_349(), class_3419.field_15254, 1.0f, 1.0f);
                    player.method_7353(class_2561.method_43470("§aЖила найдена (" + vein.size() + " блоков). Голем приступает к работе!"), true);
                    return class_1269.field_5812;
                } else {
                    // Even with no golem nearby the callback passes after this message, so the
                    // pickaxe's normal use goes on.
                    player.method_7353(class_2561.method_43470("§cРядом нет големов-шахтеров!"), true);
                }
            }
            return class_1269.field_5811;
        });
    }

    // Обход в ширину по соседним блокам того же типа, не более 64 блоков
    private static List<class_2338> findVein(class_1937 level, class_2338 startPos, class_2248 targetBlock) {
        List<class_2338> vein = new ArrayList<>();
        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();

        queue.add(startPos);
        visited.add(startPos);

        // Breadth-first order puts positions fewer steps from the start first. Once 64 are
        // collected the loop stops and whatever is still queued is dropped. Example: a 3×3×3
        // cluster gives 27 positions, and any larger connected mass gives exactly 64.
        while (!queue.isEmpty() && vein.size() < 64) {
            class_2338 curr = queue.poll();
            vein.add(curr);

            // All 26 surrounding positions, diagonals included, count as connected.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) {
                            continue;
                        }
                        class_2338 neighbor = curr.method_10069(x, y, z);
                        if (!visited.contains(neighbor) && level.method_8320(neighbor).method_27852(targetBlock)) {
                            // Marking a position when it is queued, not when it is taken out,
                            // keeps a block reached from several neighbours from being queued
                            // twice.
                            visited.add(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }
        return vein;
    }
}
