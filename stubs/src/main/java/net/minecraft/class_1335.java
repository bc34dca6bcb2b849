// Stand-in for Minecraft's MoveControl (net.minecraft.entity.ai.control.MoveControl).
package net.minecraft;

/**
 * Moves a mob toward a wanted position in a straight line, speed × movement-speed attribute
 * blocks per tick, facing where it goes; done on arrival.
 */
public class class_1335 {
    protected final class_1308 entity;
    private boolean active;
    private double targetX, targetY, targetZ, speed;

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.active = true;
    }

    /** Plumbing: forget the wanted position. */
    public void stop() {
        active = false;
    }

    /** Plumbing (tick). */
    public void tick() {
        if (!active) return;
        double step = speed * entity.getAttributeValue(class_5134.field_23719);
        double dx = targetX - entity.method_23317(), dy = targetY - entity.method_23318(), dz = targetZ - entity.method_23321();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist <= step || dist < 1.0E-6) {
            entity.setPosition(targetX, targetY, targetZ);
            active = false;
        } else {
            double f = step / dist;
            // Sets the position directly, through blocks; Minecraft's move control only sets a
            // walking speed for physics.
            entity.setPosition(entity.method_23317() + dx * f, entity.method_23318() + dy * f, entity.method_23321() + dz * f);
        }
        if (dx * dx + dz * dz > 1.0E-6) entity.setYaw((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
