// Stand-in helper: the player's actions (use, sneak, click in a screen), run as the game runs them.
package standin;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_9062;

/**
 * The player's actions. A right-click runs as in the game: for the main hand, then the off hand,
 * first on the CLIENT (client player, client world), then on the SERVER (server player, server
 * world; pending server tasks such as payloads sent by the client run first, as they were sent
 * first). On each side: Fabric callback, then the block's or entity's own handling, then the
 * item's. The click stops at the first hand whose client side accepted it (a block click also
 * when the client failed it, an entity click also when the server accepted it).
 *
 * <p>Entities are shared by both worlds in the stand-in and answer as server entities, so the
 * client side of an entity click skips the entity's own handling (it runs on the server side);
 * whether the click was handled is then judged by the client's callback/item result or the
 * server's result.
 *
 * <p>The methods return the server side's result of the last interaction they ran.
 */
public class Actions {
    private static final class_1268[] HANDS = {class_1268.field_5808, class_1268.field_5810};

    private final Game game;

    Actions(Game game) {
        this.game = game;
    }

    // ── right-click ──

    /** Uses the item in a hand in the air (client, then server). */
    public class_1269 useItem(class_1268 hand) {
        class_1269 clientResult = interactItem(game.clientPlayer, game.clientWorld, hand);
        return sendToServer(clientResult, () -> interactItem(game.player, game.world, hand));
    }

    /** Right-clicks a face of a block, at the face's centre. */
    public class_1269 useOnBlock(class_2338 pos, class_2350 side) {
        class_243 hit = new class_243(pos.method_10263() + 0.5 + side.getOffsetX() * 0.5,
                pos.method_10264() + 0.5 + side.getOffsetY() * 0.5,
                pos.method_10260() + 0.5 + side.getOffsetZ() * 0.5);
        class_3965 hitResult = new class_3965(hit, side, pos, false);
        return useOnTarget((player, world, hand) -> interactBlock(player, world, hand, hitResult), false);
    }

    /** Right-clicks an entity. */
    public class_1269 useOnEntity(class_1297 entity) {
        class_3966 hitResult = new class_3966(entity);
        return useOnTarget((player, world, hand) -> interactEntity(player, world, hand, entity, hitResult), true);
    }

    /** One side of a click on a block or an entity. */
    private interface Target {
        class_1269 interact(class_1657 player, class_1937 world, class_1268 hand);
    }

    /** For each hand: the click on the target (client, then server), then the held item in the air. */
    private class_1269 useOnTarget(Target target, boolean entityClick) {
        class_1269 last = class_1269.field_5811;
        for (class_1268 hand : HANDS) {
            class_1269 clientResult = target.interact(game.clientPlayer, game.clientWorld, hand);
            last = sendToServer(clientResult, () -> target.interact(game.player, game.world, hand));
            if (clientResult.isAccepted() || (entityClick ? last.isAccepted() : clientResult == class_1269.FAIL)) {
                return last;
            }
            if (!game.clientPlayer.method_5998(hand).method_7960()) {
                clientResult = interactItem(game.clientPlayer, game.clientWorld, hand);
                last = sendToServer(clientResult, () -> interactItem(game.player, game.world, hand));
                if (clientResult.isAccepted()) {
                    return last;
                }
            }
        }
        return last;
    }

    // ── other input ──

    /** Hits an entity as the server player, with the player's attack damage; true when it took damage. */
    public boolean attack(class_1297 entity) {
        // Only the base attack damage applies. There is none of the game's cooldown scaling,
        // critical hit, sweep, knockback or enchantment bonus.
        return entity.damage(class_1282.attackBy(game.player), (float) game.player.getAttributeValue(class_5134.field_23721));
    }

    /** Starts or stops sneaking (both players at once). */
    public void sneak(boolean sneaking) {
        game.player.setSneaking(sneaking);
        game.clientPlayer.setSneaking(sneaking);
    }

    /** Breaks a block as the player would: it leaves air and its drops fall as item entities. */
    public boolean breakBlock(class_2338 pos) {
        // This is a world break only. Unlike a player's break in the game, Fabric's player block
        // break events and the block's own break hook do not run, and no tool takes damage.
        return game.world.method_22352(pos, true);
    }

    /** Clicks at (x, y) in the client's open screen; false when no screen is open or it ignored the click. */
    public boolean clickScreen(double x, double y, int button) {
        class_437 screen = game.client.field_1755;
        return screen != null && screen.method_25402(x, y, button);
    }

    /** Left-clicks at (x, y) in the client's open screen with shift held (a quick move). */
    public boolean shiftClickScreen(double x, double y) {
        class_437.shiftDown = true;
        try {
            return clickScreen(x, y, 0);
        } finally {
            class_437.shiftDown = false;
        }
    }

    /** Presses a button at (x, y) in the client's open screen and drags the mouse by (dx, dy). */
    public boolean dragScreen(double x, double y, int button, double dx, double dy) {
        class_437 screen = game.client.field_1755;
        return screen != null && (screen.method_25402(x, y, button) | screen.method_25403(x + dx, y + dy, button, dx, dy));
    }

    // ── one side of an interaction ──

    /**
     * The client's "packet": pending server tasks run first (they were sent first), then the
     * server side of the interaction. As Fabric does, a client callback result other than PASS or
     * SUCCESS sends nothing; the client result is returned then.
     */
    private class_1269 sendToServer(class_1269 clientResult, Supplier<class_1269> serverSide) {
        if (!sendPacket) {
            sendPacket = true;
            return clientResult;
        }
        game.server.runTasks();
        return serverSide.get();
    }

    /** Cleared when a client-side Fabric callback ended the click with a result that sends no packet. */
    private boolean sendPacket = true;

    private void callbackResult(class_1937 world, class_1269 result) {
        if (world.field_9236 && result != class_1269.field_5812) {
            sendPacket = false;
        }
    }

    private class_1269 interactItem(class_1657 player, class_1937 world, class_1268 hand) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> callback = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (callback.getResult() != class_1269.field_5811) {
            callbackResult(world, callback.getResult());
            applyHeld(player, hand, player.method_5998(hand), callback.getValue());
            return callback.getResult();
        }
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        // Item cooldowns are not checked here; the game passes on an item that is cooling down.
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        applyHeld(player, hand, stack, result.getValue());
        return result.getResult();
    }

    /** As the game does after an item use: a different returned stack replaces the held one. */
    private static void applyHeld(class_1657 player, class_1268 hand, class_1799 before, class_1799 after) {
        if (after == null) {
            return;
        }
        if (after != before) {
            player.method_6122(hand, after);
        }
        if (after.method_7960()) {
            player.method_6122(hand, class_1799.field_8037);
        }
    }

    private class_1269 interactBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }
        class_1269 callback = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        if (callback != class_1269.field_5811) {
            callbackResult(world, callback);
            return callback;
        }
        class_1799 stack = player.method_5998(hand);
        boolean hasItems = !player.method_5998(class_1268.field_5808).method_7960()
                || !player.method_5998(class_1268.field_5810).method_7960();
        boolean skipBlock = player.method_5715() && hasItems;
        if (!skipBlock) {
            class_2680 state = world.method_8320(hitResult.method_17777());
            class_9062 withItem = state.onUseWithItem(stack, world, player, hand, hitResult);
            if (withItem.isAccepted()) {
                return withItem.toActionResult();
            }
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 use = state.onUse(world, player, hitResult);
                if (use.isAccepted()) {
                    return use;
                }
            }
        }
        // Item cooldowns are not checked here; the game uses the item on the block only when it is
        // not cooling down.
        if (!stack.method_7960()) {
            return stack.method_7909().method_7884(new class_1838(player, hand, hitResult));
        }
        return class_1269.field_5811;
    }

    /**
     * Entity click on one side: callback, entity (server side only, see the class comment), then
     * the item's useOnEntity for living entities.
     */
    private class_1269 interactEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity,
                                      class_3966 hitResult) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }
        class_1269 callback = UseEntityCallback.EVENT.invoker().interact(player, world, hand, entity, hitResult);
        if (callback != class_1269.field_5811) {
            callbackResult(world, callback);
            return callback;
        }
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            class_1269 result = entity.interact(player, hand);
            if (result.isAccepted()) {
                return result;
            }
        }
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            class_1269 result = stack.method_7909().method_7847(stack, player, living, hand);
            if (result.isAccepted()) {
                if (stack.method_7960()) {
                    player.method_6122(hand, class_1799.field_8037);
                }
                return result;
            }
        }
        return class_1269.field_5811;
    }
}
