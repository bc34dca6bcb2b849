// Stand-in for Minecraft's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation).
package net.minecraft;

/**
 * No path finding: the "path" is a straight line to a position or an entity, handed to the move
 * control each tick. It ends within 0.5 block of a position, or within reach of an entity
 * (half the two widths + 0.3, at least 1 block).
 */
public class class_1408 {
    protected final class_1308 entity;
    private class_1297 targetEntity;
    private class_243 targetPos;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
    }

    public boolean method_6335(class_1297 target, double speed) {
        if (target == null || target.isRemoved()) return false;
        this.targetEntity = target;
        this.targetPos = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new class_243(x, y, z);
        this.speed = speed;
        // Always succeeds here; Minecraft returns false when it finds no path.
        return true;
    }

    public void method_6340() {
        targetEntity = null;
        targetPos = null;
        entity.method_5962().stop();
    }

    /** True when there is nothing to walk to (arrived, stopped or never started). */
    public boolean method_6357() {
        return targetEntity == null && targetPos == null;
    }

    /** Plumbing (tick): arrives or hands the next step to the move control. */
    public void tick() {
        if (method_6357()) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                method_6340();
                return;
            }
            double reach = Math.max(1.0, (entity.method_5864().getWidth() + targetEntity.method_5864().getWidth()) / 2.0 + 0.3);
            if (entity.method_5858(targetEntity) <= reach * reach) {
                method_6340();
                return;
            }
            entity.method_5962().method_6239(targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321(), speed);
        } else {
            if (entity.method_5649(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350) <= 0.25) {
                method_6340();
                return;
            }
            entity.method_5962().method_6239(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed);
        }
    }
}
