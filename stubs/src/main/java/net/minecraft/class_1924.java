// Stand-in for Minecraft's EntityView (net.minecraft.world.EntityView).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    /** Every entity of the world (live view; removed ones may still be in it until the next tick). */
    List<class_1297> getEntities();

    /** The players of the world. */
    default List<class_1657> getPlayers() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (e instanceof class_1657 p && !p.isRemoved()) {
                players.add(p);
            }
        }
        return players;
    }

    default <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : List.copyOf(getEntities())) {
            if (type.isInstance(e) && !e.isRemoved() && e.method_5829().method_994(box)) {
                T t = type.cast(e);
                if (predicate == null || predicate.test(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** The closest player within maxDistance (any distance when negative) that the predicate accepts. */
    default class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
        class_1657 best = null;
        double bestSq = -1;
        for (class_1657 p : getPlayers()) {
            if (predicate != null && !predicate.test(p)) {
                continue;
            }
            double sq = p.method_5649(x, y, z);
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && (best == null || sq < bestSq)) {
                best = p;
                bestSq = sq;
            }
        }
        return best;
    }

    /** ignoreCreative: skip creative players too (spectators are always skipped). */
    default class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        return method_8604(x, y, z, maxDistance,
                e -> !e.method_7325() && !(ignoreCreative && e instanceof class_1657 p && p.method_7337()));
    }

    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false);
    }

    default class_1657 method_18470(UUID uuid) {
        for (class_1657 p : getPlayers()) {
            if (p.method_5667().equals(uuid)) {
                return p;
            }
        }
        return null;
    }
}
