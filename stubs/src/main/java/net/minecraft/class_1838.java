// Stand-in for Minecraft's ItemUsageContext (net.minecraft.item.ItemUsageContext).
package net.minecraft;

/** Using an item on a block: who, with which stack and hand, where. Members without intermediary names are plumbing. */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** The player's world and the stack in the player's hand. */
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1838 other) {
        this(other.world, other.player, other.hand, other.stack, other.hit);
    }

    public class_1937 method_8045() {
        return world;
    }

    /** May be null (e.g. a dispenser). */
    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    /** The clicked block. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** The clicked face. */
    public class_2350 method_8038() {
        return hit.getSide();
    }

    /** The horizontal direction the player faces (north without a player). */
    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.fromRotation(player.method_36454());
    }
}
