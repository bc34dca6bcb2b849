// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An object in a world: position, velocity, rotation, a box from its type's size, passengers and
 * a vehicle, tracked data and NBT. Each tick it moves by its velocity (no gravity or collision).
 */
public abstract class class_1297 implements class_1275, class_5568 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private class_238 box;
    private class_5529 removalReason;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private boolean glowing;
    private boolean sneaking;

    protected final class_5819 field_5974 = class_5819.method_43047();
    /** velocityDirty: the velocity was changed and should be sent to the client. */
    public boolean field_6007;
    protected final class_2945 field_6011;
    /** age in ticks */
    public int field_6012;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.box = computeBox();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** Plumbing (onTrackedDataSet): called when a tracked value changes. */
    public void onTrackedDataSet(class_2940<?> data) {
    }

    // ---- identity ----

    public class_1299<?> method_5864() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    /** Plumbing (setUuid). */
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5455 method_56673() {
        // Minecraft returns the world's registry manager; this one is always empty.
        return class_5455.EMPTY;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    /** The type's name (no custom names in the stand-in). */
    public class_2561 method_5477() {
        return class_2561.method_43471(type.getTranslationKey());
    }

    // ---- position, rotation, box ----

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public class_238 method_5829() {
        return box;
    }

    /** Plumbing (setPosition): moves the entity and its box. */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.box = computeBox();
        for (class_1297 passenger : passengers) updatePassengerPosition(passenger);
    }

    private class_238 computeBox() {
        double w = type.getWidth() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5859(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** Plumbing (setYaw). */
    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    /** Plumbing (setPitch). */
    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /** Eye height: 0.85 of the type's height (players: 1.62). */
    public float getStandingEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public class_243 method_33571() {
        return new class_243(x, y + getStandingEyeHeight(), z);
    }

    /** The unit vector the entity looks along (from pitch and yaw). */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored; Minecraft interpolates pitch and yaw with it.
        double p = Math.toRadians(pitch);
        double yw = Math.toRadians(-yaw);
        double cp = Math.cos(p);
        return new class_243(Math.sin(yw) * cp, -Math.sin(p), Math.cos(yw) * cp);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public boolean method_24516(class_1297 other, double radius) {
        return method_5858(other) < radius * radius;
    }

    // ---- velocity and ticking ----

    /** Plumbing (getVelocity). */
    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** Moves by the velocity; passengers are ticked and carried along. */
    public void method_5773() {
        // Minecraft's Entity.tick applies no velocity itself; here every entity moves by its
        // velocity each tick.
        field_6012++;
        setPosition(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
        tickPassengers();
    }

    /** Plumbing: ticks each passenger (the world ticks only entities without a vehicle) and puts it on top. */
    protected void tickPassengers() {
        for (class_1297 passenger : new ArrayList<>(passengers)) {
            if (passenger.vehicle != this) continue;
            if (!passenger.isRemoved()) passenger.method_5773();
            updatePassengerPosition(passenger);
        }
    }

    /** Plumbing (updatePassengerPosition): a passenger sits on the top of the vehicle's box. */
    public void updatePassengerPosition(class_1297 passenger) {
        passenger.setPosition(x, y + type.getHeight(), z);
    }

    // ---- flags ----

    public boolean method_5715() {
        return sneaking;
    }

    /** Plumbing (setSneaking). */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_18276() {
        return sneaking;
    }

    /** Nothing makes an entity invisible in the stand-in. */
    public boolean method_5767() {
        return false;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    /** Plumbing (isGlowing). */
    public boolean isGlowing() {
        return glowing;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5863() {
        return false;
    }

    /** Plumbing (damage): plain entities are not hurt. */
    public boolean damage(class_1282 source, float amount) {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // sounds do nothing in the stand-in
    }

    // ---- removal ----

    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        method_5772();
        stopRiding();
    }

    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    /** Plumbing (isRemoved). */
    public boolean isRemoved() {
        return removalReason != null;
    }

    public boolean method_5805() {
        return !isRemoved();
    }

    // ---- passengers and vehicle ----

    public boolean method_5873(class_1297 vehicle, boolean force) {
        // force is ignored; Minecraft uses it to skip the canStartRiding and canAddPassenger
        // checks, which this stub does not have.
        if (vehicle == this || vehicle == this.vehicle) return false;
        for (class_1297 v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) return false;
        }
        if (isRemoved() || vehicle.isRemoved()) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.updatePassengerPosition(this);
        return true;
    }

    /** Plumbing (stopRiding). */
    public void stopRiding() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
        }
    }

    public void method_5772() {
        for (class_1297 passenger : new ArrayList<>(passengers)) {
            passenger.stopRiding();
        }
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    /** Plumbing (interact): a player right-clicks this entity; mobs hand it to interactMob. */
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    // ---- drops ----

    public class_1542 method_5706(class_1935 item) {
        return method_5775(new class_1799(item));
    }

    public class_1542 method_5775(class_1799 stack) {
        return method_5699(stack, 0.0F);
    }

    /** Spawns an item entity with this stack at the entity (server only). */
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world == null || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.setToDefaultPickupDelay();
        world.method_8649(item);
        return item;
    }

    // ---- NBT ----

    /** Writes position, motion, rotation, UUID, flags and the custom data (without the type id). */
    public class_2487 method_5647(class_2487 nbt) {
        // Minecraft stores position, motion and rotation as the lists Pos, Motion and Rotation,
        // not as these separate keys.
        nbt.putDouble("X", x);
        nbt.putDouble("Y", y);
        nbt.putDouble("Z", z);
        nbt.putDouble("MotionX", velocity.field_1352);
        nbt.putDouble("MotionY", velocity.field_1351);
        nbt.putDouble("MotionZ", velocity.field_1350);
        nbt.putFloat("Yaw", yaw);
        nbt.putFloat("Pitch", pitch);
        nbt.putFloat("FallDistance", field_6017);
        nbt.putUuid("UUID", uuid);
        if (glowing) nbt.method_10556("Glowing", true);
        method_5652(nbt);
        if (!passengers.isEmpty()) {
            class_2499 list = new class_2499();
            for (class_1297 passenger : passengers) {
                class_2487 p = passenger.saveWithId();
                if (p != null) list.add(p);
            }
            nbt.method_10566("Passengers", list);
        }
        return nbt;
    }

    /** Plumbing (saveNbt): id + writeNbt; null for players, which are not saved with the world. */
    public class_2487 saveWithId() {
        if (!type.isSaveable()) return null;
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_1299.method_5890(type).toString());
        return method_5647(nbt);
    }

    /** Plumbing (readNbt): the reverse of writeNbt (passengers are created by {@link class_1299#loadEntityWithPassengers}). */
    public void readNbt(class_2487 nbt) {
        method_5808(nbt.getDouble("X"), nbt.getDouble("Y"), nbt.getDouble("Z"), nbt.getFloat("Yaw"), nbt.getFloat("Pitch"));
        velocity = new class_243(nbt.getDouble("MotionX"), nbt.getDouble("MotionY"), nbt.getDouble("MotionZ"));
        field_6017 = nbt.getFloat("FallDistance");
        if (nbt.containsUuid("UUID")) uuid = nbt.getUuid("UUID");
        glowing = nbt.method_10577("Glowing");
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + class_1299.method_5890(type) + " #" + id + " at " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }

    public enum class_5529 {
        KILLED,
        DISCARDED
    }
}
