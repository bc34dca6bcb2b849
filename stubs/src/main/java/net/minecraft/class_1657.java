// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

/**
 * A player: name, inventory (hands are its selected hotbar slot and offhand), abilities from the
 * game mode, hunger, two shoulder slots holding entity NBT, the open screen handler and the
 * messages it was sent. Picks up item entities it touches (server side).
 */
public abstract class class_1657 extends class_1309 {
    /** Shared with the client player (not final, package-private on purpose). */
    class_1661 inventory;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final String playerName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private class_2487 shoulderLeft = new class_2487();
    private class_2487 shoulderRight = new class_2487();
    /** Plumbing (currentScreenHandler): the open screen's handler, null when none is open. */
    public class_1703 currentScreenHandler;
    /** Plumbing: every message sent to this player, in order (text + overlay flag). */
    public final List<ReceivedMessage> receivedMessages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.playerName = name;
        setUuid(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        this.inventory = new class_1661(this);
        setGameMode(GameMode.SURVIVAL);
    }

    /** Plumbing: the base attributes of players. */
    static class_5132.class_5133 createPlayerAttributes() {
        return new class_5132.class_5133()
                .add(class_5134.field_23716)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23721, 1.0);
    }

    @Override
    public float getStandingEyeHeight() {
        return 1.62F;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(playerName);
    }

    // ---- inventory, hands ----

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5810 ? inventory.offHand.get(0) : inventory.getMainHandStack();
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5810) inventory.offHand.set(0, stack);
        else if (inventory.selectedSlot >= 0 && inventory.selectedSlot < class_1661.HOTBAR_SIZE) inventory.main.set(inventory.selectedSlot, stack);
    }

    /**
     * Drops the stack as an item entity one block in front of the player at its feet (no
     * throwing physics); the player can pick it up after 40 ticks. Null on the client.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960() || method_37908().field_9236) return null;
        class_243 look = method_5828(1.0F);
        double len = Math.sqrt(look.field_1352 * look.field_1352 + look.field_1350 * look.field_1350);
        double dx = len > 1.0E-6 ? look.field_1352 / len : 0.0, dz = len > 1.0E-6 ? look.field_1350 / len : 0.0;
        // retainOwnership is ignored, while the game records the player as the thrower.
        class_1542 item = new class_1542(method_37908(), method_23317() + dx, method_23318(), method_23321() + dz, stack);
        item.setPickupDelay(40);
        method_37908().method_8649(item);
        return item;
    }

    // ---- abilities, game mode, hunger ----

    public class_1656 method_31549() {
        return abilities;
    }

    public void method_7355() {
        // client and server share the player state in the stand-in: nothing to send
    }

    /** Plumbing (GameMode). */
    public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }

    /** Plumbing (changeGameMode): sets the mode and the matching abilities. */
    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
        boolean creative = mode == GameMode.CREATIVE;
        boolean spectator = mode == GameMode.SPECTATOR;
        abilities.field_7477 = creative;
        abilities.invulnerable = creative || spectator;
        abilities.field_7478 = creative || spectator;
        if (!abilities.field_7478) abilities.field_7479 = false;
        if (spectator) abilities.field_7479 = true;
    }

    public boolean method_7337() {
        return gameMode == GameMode.CREATIVE;
    }

    @Override
    public boolean method_7325() {
        return gameMode == GameMode.SPECTATOR;
    }

    @Override
    protected boolean isInvulnerableTo(class_1282 source) {
        // This ignores the damage source. In the game, damage that bypasses invulnerability, such
        // as falling out of the world, still hurts these players.
        return abilities.invulnerable;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    @Override
    protected void onEat(class_1792.Food food) {
        hungerManager.eat(food);
    }

    // ---- shoulders ----

    public class_2487 method_7356() {
        return shoulderLeft;
    }

    public class_2487 method_7308() {
        return shoulderRight;
    }

    /** Plumbing (addShoulderEntity): into the left shoulder if empty, else the right; false if both are taken. */
    public boolean addShoulderEntity(class_2487 nbt) {
        // Unlike the game, being off the ground, in water or in powder snow does not stop this.
        if (method_5765() || method_37908().field_9236) return false;
        if (shoulderLeft.method_33133()) {
            shoulderLeft = nbt;
            return true;
        }
        if (shoulderRight.method_33133()) {
            shoulderRight = nbt;
            return true;
        }
        return false;
    }

    // ---- screens, messages, sounds ----

    /** Opens a handled screen; only the server player does it (see class_3222). */
    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    /** Plumbing (closeHandledScreen): closes the open handler. */
    public void closeHandledScreen() {
        if (currentScreenHandler != null) {
            class_1703 handler = currentScreenHandler;
            currentScreenHandler = null;
            handler.method_7595(this);
        }
    }

    /** Records the message (read them from {@link #receivedMessages}). */
    public void method_7353(class_2561 message, boolean overlay) {
        receivedMessages.add(new ReceivedMessage(message, overlay));
    }

    /** Plumbing: the last message received, or null. */
    public ReceivedMessage getLastMessage() {
        return receivedMessages.isEmpty() ? null : receivedMessages.get(receivedMessages.size() - 1);
    }

    /** Plumbing: a message received by the player; overlay = shown above the hotbar. */
    public record ReceivedMessage(class_2561 text, boolean overlay) {
        public String getString() {
            return text.getString();
        }
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        // sounds do nothing in the stand-in
    }

    /** A dead player stays in the world (no respawn screen). */
    @Override
    protected void removeAfterDeath() {
    }

    // ---- ticking ----

    @Override
    public void method_6007() {
        super.method_6007();
        if (!method_37908().field_9236 && method_5805() && !method_7325()) {
            // pick up touching item entities
            for (class_1542 item : method_37908().method_8390(class_1542.class, method_5829().method_1009(1.0, 0.5, 1.0),
                    e -> e.method_5805())) {
                item.onPlayerCollision(this);
            }
        }
    }

    // ---- NBT ----

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", inventory.writeNbt(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.selectedSlot);
        hungerManager.writeNbt(nbt);
        nbt.method_10569("playerGameType", gameMode.ordinal());
        if (!shoulderLeft.method_33133()) nbt.method_10566("ShoulderEntityLeft", shoulderLeft);
        if (!shoulderRight.method_33133()) nbt.method_10566("ShoulderEntityRight", shoulderRight);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.readNbt(nbt.method_10554("Inventory", class_2520.COMPOUND));
        inventory.selectedSlot = nbt.method_10550("SelectedItemSlot");
        hungerManager.readNbt(nbt);
        // Abilities are not saved and come back from the game mode, so flying is lost on reload,
        // unlike the game, which saves an abilities compound.
        setGameMode(GameMode.values()[Math.max(0, Math.min(3, nbt.method_10550("playerGameType")))]);
        shoulderLeft = nbt.method_10573("ShoulderEntityLeft", class_2520.COMPOUND) ? nbt.method_10562("ShoulderEntityLeft") : new class_2487();
        shoulderRight = nbt.method_10573("ShoulderEntityRight", class_2520.COMPOUND) ? nbt.method_10562("ShoulderEntityRight") : new class_2487();
    }
}
