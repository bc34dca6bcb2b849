// Stand-in for Minecraft's GoalSelector (net.minecraft.entity.ai.goal.GoalSelector).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs goals by priority (lower number first) with control flags, every game tick: running goals
 * that should not continue stop; a goal starts when it can and each of its controls is free or
 * held by a goal of a larger priority number (which is stopped); then running goals tick.
 */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> controlOwners = new EnumMap<>(class_1352.class_4134.class);

    /** Plumbing. */
    public class_1355() {
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    public void method_6280(class_1352 goal) {
        for (Entry e : new ArrayList<>(goals)) {
            if (e.goal == goal) {
                if (e.running) stop(e);
                goals.remove(e);
            }
        }
    }

    /** Plumbing (getGoals): the goals, in the order they were added. */
    public List<class_1352> getGoals() {
        List<class_1352> list = new ArrayList<>();
        for (Entry e : goals) list.add(e.goal);
        return list;
    }

    /** Plumbing (tick). */
    public void tick() {
        // 1. stop running goals that should not continue
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && goals.contains(e) && !e.goal.method_6266()) stop(e);
        }
        // 2. start goals whose controls are free or held by less important goals
        List<Entry> byPriority = new ArrayList<>(goals);
        // Sorting by priority is this stub's own order; Minecraft tries goals in insertion order
        // and lets a later, more important goal take over.
        byPriority.sort((a, b) -> Integer.compare(a.priority, b.priority)); // stable: insertion order within a priority
        for (Entry e : byPriority) {
            if (e.running || !goals.contains(e) || !canTakeControls(e)) continue;
            if (!e.goal.method_6264()) continue;
            for (class_1352.class_4134 control : e.goal.getControls()) {
                Entry owner = controlOwners.get(control);
                if (owner != null && owner.running) stop(owner);
            }
            for (class_1352.class_4134 control : e.goal.getControls()) controlOwners.put(control, e);
            e.running = true;
            e.goal.method_6269();
        }
        // 3. tick running goals
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && goals.contains(e)) e.goal.method_6268();
        }
    }

    private boolean canTakeControls(Entry e) {
        for (class_1352.class_4134 control : e.goal.getControls()) {
            Entry owner = controlOwners.get(control);
            if (owner != null && owner.running && owner != e
                    && !(owner.goal.canStop() && e.priority < owner.priority)) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        controlOwners.values().removeIf(owner -> owner == e);
        e.goal.method_6270();
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
