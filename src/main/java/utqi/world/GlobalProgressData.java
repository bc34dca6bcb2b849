/*
 * Holds world-wide research progress: unlocked node ids, a balance per aspect, the active node,
 * and the discovered aspects and items. It lives in the server's persistent data store, created by
 * the constructor or rebuilt by load, and written back by method_75. Mutators call method_80 so
 * changes get saved. unlock, addAspect and discoverItem also push state to every player through
 * ModNetworks, which is why they take a class_3218.
 */
package utqi.world;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_18;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import utqi.aspect.Aspect;
import utqi.network.ModNetworks;

public class GlobalProgressData extends class_18 {
    
    private final Set<Integer> unlockedNodes = new HashSet<>();
    
    private final Map<Aspect, Integer> aspects = new EnumMap<>(Aspect.class);
    private int activeNode = -1;
    private final Set<Aspect> discoveredAspects = new HashSet<>();
    private final Set<class_1792> discoveredItems = new HashSet<>();

    public GlobalProgressData() {
        // Node 0 (the research table) starts unlocked; the empty heart waits for node 7.
        this.unlockedNodes.add(0); // Нода 0 всегда разблокирована
        // Every aspect gets a zero balance so lookups find an entry, and primal aspects count as
        // discovered from the start.
        for (Aspect aspect : Aspect.values()) {
            this.aspects.put(aspect, 0);
            
            if (aspect.isPrimal()) {
                this.discoveredAspects.add(aspect);
            }
        }
    }

    /**
     * Starts from a fresh instance but clears each set before filling it from the tag, so
     * constructor defaults survive only where this method re-adds them.
     */
    public static GlobalProgressData load(class_2487 tag, class_7225.class_7874 provider) {
        GlobalProgressData data = new GlobalProgressData();
        
        // 1. Разблокированные ноды
        data.unlockedNodes.clear();
        class_2499 nodesTag = tag.method_10554("UnlockedNodes", 3);
        for (int i = 0; i < nodesTag.size(); i++) {
            data.unlockedNodes.add(nodesTag.method_10600(i));
        }
        // A save with an empty node list still gets node 0 back.
        if (data.unlockedNodes.isEmpty()) {
            data.unlockedNodes.add(0);
        }
        
        // 2. Сохраненные аспекты
        class_2487 aspectsTag = tag.method_10562("Aspects");
        for (Aspect aspect : Aspect.values()) {
            // Each balance is read under the aspect's getId key, the same key method_75 writes.
            data.aspects.put(aspect, aspectsTag.method_10550(aspect.getId()));
        }
        data.activeNode = tag.method_10550("ActiveNode");

        // 3. Загрузка открытых аспектов
        data.discoveredAspects.clear();
        // Сначала закидываем прималы принудительно
        for (Aspect a : Aspect.values()) if (a.isPrimal()) data.discoveredAspects.add(a);
        
        // Names are stored via name() and matched with valueOf after upper-casing. A name that
        // matches no constant is dropped by the empty catch, so one bad entry doesn't stop the
        // load.
        class_2499 discoveredTag = tag.method_10554("DiscoveredAspects", 8);
        for (int i = 0; i < discoveredTag.size(); i++) {
            try {
                Aspect aspect = Aspect.valueOf(discoveredTag.method_10608(i).toUpperCase());
                data.discoveredAspects.add(aspect);
            } catch (IllegalArgumentException e) {}
        }

        // 4. Загрузка открытых предметов
        data.discoveredItems.clear();
        class_2499 itemsTag = tag.method_10554("DiscoveredItems", 8);
        for (int i = 0; i < itemsTag.size(); i++) {
            // An id that fails to parse, or one that resolves to class_1802.field_8162, is skipped
            // rather than stored.
            class_2960 res = class_2960.method_12829(itemsTag.method_10608(i));
            if (res != null) {
                class_1792 item = class_7923.field_41178.method_10223(res);
                if (item != class_1802.field_8162) data.discoveredItems.add(item);
            }
        }

        return data;
    }

    /**
     * Writes the keys load reads. Balances go in by getId, but discovered aspects go in by enum
     * name, which is why load upper-cases them before valueOf.
     */
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 nodesTag = new class_2499();
        for (int node : unlockedNodes) nodesTag.add(class_2497.method_23247(node));
        tag.method_10566("UnlockedNodes", nodesTag);

        class_2487 aspectsTag = new class_2487();
        for (Map.Entry<Aspect, Integer> entry : aspects.entrySet()) {
            aspectsTag.method_10569(entry.getKey().getId(), entry.getValue());
        }
        tag.method_10566("Aspects", aspectsTag);
        tag.method_10569("ActiveNode", activeNode);

        class_2499 discoveredTag = new class_2499();
        for (Aspect a : discoveredAspects) discoveredTag.add(class_2519.method_23256(a.name()));
        tag.method_10566("DiscoveredAspects", discoveredTag);

        class_2499 itemsTag = new class_2499();
        for (class_1792 item : discoveredItems) itemsTag.add(class_2519.method_23256(class_7923.field_41178.method_10221(item).toString()));
        tag.method_10566("DiscoveredItems", itemsTag);

        return tag;
    }

    public static class_18.class_8645<GlobalProgressData> factory() {
        return new class_18.class_8645<>(GlobalProgressData::new, GlobalProgressData::load, null);
    }

    /**
     * Always goes through the server's method_30002 level, so whichever level is passed, every
     * caller shares one record under the same key.
     */
    public static GlobalProgressData get(class_3218 level) {
        return level.method_8503().method_30002().method_17983()
                .method_17924(factory(), "utqi_global_progress");
    }

    public int getActiveNode() { return activeNode; }

    public void setActiveNode(int nodeIndex) {
        this.activeNode = nodeIndex;
        method_80();
    }

    /**
     * Set.add returns false for a node already unlocked, so a repeat neither marks the data nor
     * sends packets. A new node sends the whole set.
     */
    public void unlock(int nodeIndex, class_3218 level) {
        // Проверяем ТОЛЬКО локальный список нод в этом классе
        if (unlockedNodes.add(nodeIndex)) {
            method_80(); // Помечаем объект как изменившийся
            // Отправляем всем обновленное состояние нод
            ModNetworks.broadcastToAll(level.method_8503(), unlockedNodes);
        }
    }

    

    public void addAspect(Aspect aspect, int amount, class_3218 level) {
        // The amount is added as given, so a negative amount lowers the balance; e.g. 5 plus -2
        // leaves 3.
        aspects.put(aspect, aspects.getOrDefault(aspect, 0) + amount);
        
        // Only a gain discovers a non-primal aspect; spending never does.
        if (amount > 0 && !aspect.isPrimal()) {
            if (discoveredAspects.add(aspect)) {
                method_80();
            }
        }
        
        // The balance changed in every case, so the data is marked and the full aspect map is sent
        // to everyone.
        method_80();
        // Передаем сервер в сетевой метод
        ModNetworks.broadcastAspectsToAll(level.method_8503(), aspects); 
    }

    public void discoverItem(class_1792 item, class_3218 level) {
        // Only a newly seen item marks the data and triggers the broadcast of the aspect map.
        if (discoveredItems.add(item)) {
            method_80();
            ModNetworks.broadcastAspectsToAll(level.method_8503(), aspects); 
        }
    }

    /**
     * Returns the live set, so changes made through it skip method_80 and the broadcasts.
     */
    public Set<class_1792> getDiscoveredItems() {
        return discoveredItems;
    }

    public int getAspectBalance(Aspect aspect) {
        return aspects.getOrDefault(aspect, 0);
    }

    // Геттеры
    public Set<Integer> getUnlockedNodes() { return unlockedNodes; }
    public Map<Aspect, Integer> getAspects() { return aspects; }
    public Set<Aspect> getDiscoveredAspects() { return discoveredAspects; }

    /**
     * Unlike addAspect, this marks the data but sends nothing to players.
     */
    public void discoverAspect(Aspect aspect) {
        // Открываем аспект только если его еще нет в списке
        // и это НЕ прималь (примали всегда открыты)
        if (!aspect.isPrimal()) {
            if (discoveredAspects.add(aspect)) {
                method_80(); // Говорим Minecraft сохранить файл
            }
        }
    }
}
