// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

/**
 * An entity with health, attributes and two hands. Damage lowers health; at zero it dies
 * (onDeath: the kill event, drops, removal).
 */
public abstract class class_1309 extends class_1297 {
    /** Default attributes per entity type, filled through {@link #registerDefaultAttributes}. */
    static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTES = new HashMap<>();

    private final Map<class_6880<class_5134.Attribute>, Double> attributes = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    private class_1799 mainHandStack = class_1799.field_8037;
    private class_1799 offHandStack = class_1799.field_8037;
    private int timeUntilRegen;
    private float lastDamageTaken;

    public float field_6212;
    public float field_6227;
    public float field_6250;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = DEFAULT_ATTRIBUTES.get(type);
        if (defaults != null) attributes.putAll(defaults.getValues());
        this.health = getMaxHealth();
    }

    /**
     * Plumbing (Fabric's FabricDefaultAttributeRegistry.register ends here): the base attribute
     * values of an entity type's living entities.
     */
    public static void registerDefaultAttributes(class_1299<?> type, class_5132 container) {
        DEFAULT_ATTRIBUTES.put(type, container);
    }

    // ---- attributes and health ----

    /** Plumbing (getAttributeValue): the entity's value, else the attribute's default. */
    public double getAttributeValue(class_6880<class_5134.Attribute> attribute) {
        // An attribute the type lacks gives the attribute's default here, unlike Minecraft, which
        // throws IllegalArgumentException.
        Double v = attributes.get(attribute);
        return v != null ? v : attribute.comp_349().getDefaultValue();
    }

    /** Plumbing (getMaxHealth). */
    public float getMaxHealth() {
        return (float) getAttributeValue(class_5134.field_23716);
    }

    /** Plumbing (getHealth). */
    public float getHealth() {
        return health;
    }

    /** Plumbing (setHealth): clamped to 0..max. */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean method_5805() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public boolean method_5863() {
        return !isRemoved();
    }

    // ---- damage and death ----

    /** Plumbing: true when this entity ignores damage (creative players). */
    protected boolean isInvulnerableTo(class_1282 source) {
        return false;
    }

    /**
     * Plumbing (damage): lowers health; at zero the entity dies. Server only. After a hit the
     * entity is protected for 10 ticks: a stronger hit then only deals the difference.
     */
    @Override
    public boolean damage(class_1282 source, float amount) {
        // Armor, resistance and other damage reduction are never applied in this stub, unlike
        // Minecraft.
        if (method_37908() == null || method_37908().field_9236 || !method_5805() || isInvulnerableTo(source)) return false;
        float applied = amount;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            applied = amount - lastDamageTaken;
        } else {
            timeUntilRegen = 20;
        }
        lastDamageTaken = amount;
        setHealth(health - applied);
        if (health <= 0.0F) method_6078(source);
        return true;
    }

    /** Plumbing (kill). */
    public void kill() {
        damage(class_1282.generic(), Float.MAX_VALUE);
    }

    /**
     * Dies: fires Fabric's AFTER_KILLED_OTHER_ENTITY when an entity killed it, drops loot and
     * removes it (at once: no death animation).
     */
    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        class_1937 world = method_37908();
        if (world != null && !world.field_9236) {
            class_1297 killer = source.getAttacker();
            if (killer != null && world instanceof class_3218 serverWorld) {
                ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverWorld, killer, this);
            }
            dropLoot(source);
        }
        removeAfterDeath();
    }

    /** Plumbing: removes the dead entity (at once: no death animation); players stay (see class_1657). */
    protected void removeAfterDeath() {
        method_5650(class_5529.KILLED);
    }

    /** Plumbing (dropLoot): no loot tables in the stand-in; subclasses may drop items here. */
    protected void dropLoot(class_1282 source) {
    }

    /** Hits the target with the attack-damage attribute; true when it took damage. */
    public boolean method_6121(class_1297 target) {
        float amount = (float) getAttributeValue(class_5134.field_23721);
        return target.damage(class_1282.attackBy(this), amount);
    }

    public boolean method_29503() {
        return false;
    }

    // ---- hands ----

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5810 ? offHandStack : mainHandStack;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5810) offHandStack = stack;
        else mainHandStack = stack;
    }

    public void method_6104(class_1268 hand) {
        // no swing animation in the stand-in
    }

    public void method_6006(class_2338 songPosition, boolean playing) {
        // no jukeboxes in the stand-in
    }

    /** Eats the stack if it is food (players also fill their hunger); returns the remaining stack. */
    public class_1799 method_60492(class_1937 world, class_1799 stack) {
        class_1792.Food food = stack.method_7960() ? null : stack.method_57824(class_9334.field_50075);
        if (food != null) {
            onEat(food);
            if (!(this instanceof class_1657 player && player.method_31549().field_7477)) stack.method_7934(1);
        }
        return stack;
    }

    /** Plumbing: what eating does besides using up the item (players: hunger). */
    protected void onEat(class_1792.Food food) {
    }

    /** Plumbing (stopRiding): a living rider that gets off is set down at its vehicle's feet. */
    @Override
    public void stopRiding() {
        class_1297 vehicle = method_5854();
        super.stopRiding();
        if (vehicle != null && !isRemoved()) setPosition(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
    }

    // ---- ticking ----

    @Override
    public void method_5773() {
        super.method_5773();
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (!isRemoved()) method_6007();
    }

    /** Movement and AI (moving by velocity happens in tick). */
    public void method_6007() {
    }

    // ---- NBT ----

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.putFloat("Health", health);
        if (!mainHandStack.method_7960()) nbt.method_10566("MainHand", mainHandStack.method_57358(method_56673()));
        if (!offHandStack.method_7960()) nbt.method_10566("OffHand", offHandStack.method_57358(method_56673()));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Health")) health = nbt.getFloat("Health");
        mainHandStack = nbt.method_10573("MainHand", class_2520.COMPOUND)
                ? class_1799.method_57359(method_56673(), nbt.method_10562("MainHand")) : class_1799.field_8037;
        offHandStack = nbt.method_10573("OffHand", class_2520.COMPOUND)
                ? class_1799.method_57359(method_56673(), nbt.method_10562("OffHand")) : class_1799.field_8037;
    }
}
