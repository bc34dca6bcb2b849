/*
 * Parrot variant that its owner can seat on a shoulder with a plain click. When a tamed parrot is
 * clicked on the server by its owner holding an item outside the checked tag, it tries to mount
 * the player's shoulder, and it falls back to normal parrot interaction if that fails.
 */
package utqi.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_5132;

public class CustomParrotEntity extends class_1453 {
    public CustomParrotEntity(class_1299<? extends class_1453> entityType, class_1937 level) {
        super(entityType, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // Uses the stock parrot attribute defaults unchanged.
        return class_1453.method_26889();
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemInHand = player.method_5998(hand);
        // All five conditions must hold; the instanceof also binds the server player that mounting
        // needs.
        if (!itemInHand.method_31573(class_3489.field_49955)
                && this.method_6181()
                && this.method_6171(player)
                && !this.method_37908().method_8608()
                && player instanceof class_3222 serverPlayer) {
            if (this.method_6627(serverPlayer)) {
                // A successful mount consumes the click, so the default handling is skipped.
                return class_1269.field_5812;
            }
        }
        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6627(class_3222 player) {
        // Succeeds only if the left or right shoulder is empty (the left is tried first) and the
        // parent can place it there. Otherwise it fails and the click goes on to the default handling.
        if (player.method_7356().method_33133()) {
            return super.method_6627(player);
        } else if (player.method_7308().method_33133()) {
            return super.method_6627(player);
        }
        return false;
    }

    public boolean method_29503() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_5765() && this.method_5854() instanceof class_1657) {
            this.method_6006(this.method_24515(), false);
        }
    }

    public Object method_47827() {
        return super.method_6584();
    }

    public class_1924 method_48926() {
        return super.method_37908();
    }
}
