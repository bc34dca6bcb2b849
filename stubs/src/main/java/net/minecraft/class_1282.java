// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource).
package net.minecraft;

/** What dealt damage: a name (e.g. "generic", "mob", "player") and the attacker, if any. */
public class class_1282 {
    private final String name;
    private final class_1297 attacker;

    /** Plumbing. */
    public class_1282(String name, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    /** Plumbing (DamageSources.generic). */
    public static class_1282 generic() {
        return new class_1282("generic", null);
    }

    /** Plumbing (DamageSources.mobAttack / playerAttack). */
    public static class_1282 attackBy(class_1309 attacker) {
        return new class_1282(attacker instanceof class_1657 ? "player" : "mob", attacker);
    }

    /** Plumbing (getAttacker): the entity responsible, or null. */
    public class_1297 getAttacker() {
        return attacker;
    }

    @Override
    public String toString() {
        return "DamageSource[" + name + (attacker != null ? ", " + attacker : "") + "]";
    }
}
