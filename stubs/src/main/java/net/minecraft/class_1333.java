// Stand-in for Minecraft's LookControl (net.minecraft.entity.ai.control.LookControl).
package net.minecraft;

/** Turns a mob toward a point: on tick it sets yaw and pitch at once (the max changes are ignored). */
public class class_1333 {
    protected final class_1308 entity;
    private boolean active;
    private double x, y, z;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    /** Looks at the entity's eyes. */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        class_243 eyes = target.method_33571();
        method_6230(eyes.field_1352, eyes.field_1351, eyes.field_1350, maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.active = true;
    }

    /** Plumbing (tick). */
    public void tick() {
        if (!active) return;
        active = false;
        class_243 eyes = entity.method_33571();
        double dx = x - eyes.field_1352, dy = y - eyes.field_1351, dz = z - eyes.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Turns the whole body; Minecraft's look control turns only the head.
        if (horizontal > 1.0E-6) entity.setYaw((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        if (horizontal > 1.0E-6 || Math.abs(dy) > 1.0E-6) entity.setPitch((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
    }
}
