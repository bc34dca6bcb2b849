/*
 * Keeps per-player aspect balances and discovered aspects, keyed by UUID, in one persisted
 * class_18 entry named utqi_player_aspects. get fetches or creates it, and load and method_75 move
 * both maps to and from NBT. addAspect changes a balance, may record a discovery, calls method_80
 * and pushes the player's new state to their client. getDiscoveredAspects always adds the primals
 * to what it returns.
 */
package utqi.aspect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import utqi.network.ModNetworks;

public class PlayerAspects extends class_18 {
    /**
     * Inner maps are created on a player's first addAspect; an aspect missing from one counts as 0
     * in addAspect and getAspectBalance.
     */
    private final Map<UUID, Map<Aspect, Integer>> BALANCES = new HashMap<>();
    // Множество открытых аспектов
    private final Map<UUID, Set<Aspect>> DISCOVERED = new HashMap<>();

    /**
     * The lookup goes through level.method_8503().method_30002(), so the same stored entry is
     * returned whichever class_3218 is passed. PlayerAspects::new serves when nothing is saved
     * yet, and PlayerAspects::load when there is.
     */
    public static PlayerAspects get(class_3218 level) {
        return level.method_8503().method_30002().method_17983().method_17924(
                new class_18.class_8645<>(PlayerAspects::new, PlayerAspects::load, null), "utqi_player_aspects");
    }

    private PlayerAspects() {}

    public static PlayerAspects load(class_2487 tag, class_7225.class_7874 registries) {
        PlayerAspects data = new PlayerAspects();
        class_2487 balancesTag = tag.method_10562("Balances");
        for (String key : balancesTag.method_10541()) {
            UUID uuid = UUID.fromString(key);
            class_2487 playerTag = balancesTag.method_10562(key);
            Map<Aspect, Integer> aspectMap = new HashMap<>();
            for (String aspectName : playerTag.method_10541()) {
                try {
                    // Keys are written as enum names, and upper-casing lets lower-case names load
                    // too; a name matching no constant throws IllegalArgumentException and that
                    // entry is skipped.
                    Aspect aspect = Aspect.valueOf(aspectName.toUpperCase());
                    aspectMap.put(aspect, playerTag.method_10550(aspectName));
                } catch (IllegalArgumentException e) {}
            }
            data.BALANCES.put(uuid, aspectMap);
        }

        // Загрузка открытых аспектов
        if (tag.method_10573("Discovered", 10)) { // 10 = составной тег (compound)
            class_2487 discoveredTag = tag.method_10562("Discovered");
            for (String key : discoveredTag.method_10541()) {
                UUID uuid = UUID.fromString(key);
                class_2499 playerDiscoveredList = discoveredTag.method_10554(key, 8); // 8 = строковый тег
                Set<Aspect> discoveredSet = new HashSet<>();
                for (int i = 0; i < playerDiscoveredList.size(); i++) {
                    try {
                        Aspect aspect = Aspect.valueOf(playerDiscoveredList.method_10608(i).toUpperCase());
                        discoveredSet.add(aspect);
                    } catch (IllegalArgumentException ignored) {}
                }
                data.DISCOVERED.put(uuid, discoveredSet);
            }
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 balancesTag = new class_2487();
        for (Map.Entry<UUID, Map<Aspect, Integer>> entry : BALANCES.entrySet()) {
            class_2487 playerTag = new class_2487();
            for (Map.Entry<Aspect, Integer> aspectEntry : entry.getValue().entrySet()) {
                playerTag.method_10569(aspectEntry.getKey().name(), aspectEntry.getValue());
            }
            balancesTag.method_10566(entry.getKey().toString(), playerTag);
        }
        tag.method_10566("Balances", balancesTag);

        // Сохранение открытых аспектов
        class_2487 discoveredTag = new class_2487();
        for (Map.Entry<UUID, Set<Aspect>> entry : DISCOVERED.entrySet()) {
            class_2499 playerDiscoveredList = new class_2499();
            for (Aspect aspect : entry.getValue()) {
                playerDiscoveredList.add(class_2519.method_23256(aspect.name()));
            }
            discoveredTag.method_10566(entry.getKey().toString(), playerDiscoveredList);
        }
        tag.method_10566("Discovered", discoveredTag);

        return tag;
    }

    public static void addAspect(class_1657 player, Aspect aspect, int amount) {
        // Returns before the cast to class_3218 below whenever the player's world has field_9236
        // set, leaving storage untouched.
        if (player.method_37908().field_9236) return;
        class_3218 level = (class_3218) player.method_37908();
        PlayerAspects storage = get(level);

        Map<Aspect, Integer> playerMap = storage.BALANCES.computeIfAbsent(player.method_5667(), k -> new HashMap<>());
        // The new balance is the old one (0 if absent) plus amount, so a negative amount spends;
        // for example, 3 FIRE with amount -2 leaves 1.
        playerMap.put(aspect, playerMap.getOrDefault(aspect, 0) + amount);

        // Авто-открытие при получении
        if (amount > 0 && !aspect.isPrimal()) {
            Set<Aspect> discoveredSet = storage.DISCOVERED.computeIfAbsent(player.method_5667(), k -> new HashSet<>());
            discoveredSet.add(aspect);
        }

        storage.method_80();

        if (player instanceof class_3222 serverPlayer) {
            // Отправляем баланс и открытые аспекты на клиент!
            ModNetworks.sendAspectsToPlayer(serverPlayer, playerMap, storage.getDiscoveredAspects(player.method_5667()));
        }
    }

    // Метод для ручного "открытия" аспектов
    public void discoverAspect(UUID uuid, Aspect aspect) {
        Set<Aspect> discoveredSet = DISCOVERED.computeIfAbsent(uuid, k -> new HashSet<>());
        // Set.add returns false for an aspect already present, so repeats change nothing and skip
        // method_80; unlike addAspect, nothing is sent to the client.
        if (discoveredSet.add(aspect)) {
            this.method_80();
        }
    }

    public static int getAspectBalance(class_1657 player, Aspect aspect) {
        if (player.method_37908().field_9236) return 0;
        class_3218 level = (class_3218) player.method_37908();
        PlayerAspects storage = get(level);
        Map<Aspect, Integer> playerMap = storage.BALANCES.get(player.method_5667());
        return playerMap != null ? playerMap.getOrDefault(aspect, 0) : 0;
    }

    public Map<Aspect, Integer> getPlayerAspectsMap(class_1657 player) {
        // A player with balances gets the stored map itself, so changes to it alter saved data;
        // otherwise a new empty map that is never stored is returned.
        return BALANCES.getOrDefault(player.method_5667(), new HashMap<>());
    }

    public Set<Aspect> getDiscoveredAspects(UUID uuid) {
        // Первичные аспекты видны всегда
        Set<Aspect> set = new HashSet<>(DISCOVERED.getOrDefault(uuid, new HashSet<>()));

        for (Aspect aspect : Aspect.values()) {
            if (aspect.isPrimal()) {
                set.add(aspect);
            }
        }
        return set;
    }
}
