// Stand-in for Minecraft's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen).
package net.minecraft;

/**
 * A screen over a screen handler: a background of backgroundWidth x backgroundHeight centred in
 * the screen, the handler's slots placed relative to it, clicks on slots move stacks.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected final T field_2797;
    protected final class_2561 playerInventoryTitle;
    protected int field_25267;
    protected int field_25268;
    protected int field_25269;
    protected int field_25270;
    /** Left and top edge of the background, set by init(). */
    protected int x;
    protected int y;
    /** The slot under the mouse in the last render (its tooltip is drawn). */
    protected class_1735 focusedSlot;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.playerInventoryTitle = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = field_2779 - 94;
    }

    public T getScreenHandler() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.x = (field_22789 - field_2792) / 2;
        this.y = (field_22790 - field_2779) / 2;
    }

    /** Draws the background texture (drawBackground). */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /**
     * Background (through the screen's render), slots with their items, the foreground labels and
     * the carried stack. Tooltips are drawn by subclasses, as in the game.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0.0F);
        focusedSlot = getSlotAt(mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51445(slot.method_7677(), slot.x, slot.y);
            context.method_51431(field_22793, slot.method_7677(), slot.x, slot.y);
        }
        method_2388(context, mouseX, mouseY);
        context.method_51445(field_2797.getCursorStack(), mouseX - x - 8, mouseY - y - 8);
        context.method_51448().method_22909();
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** Title and player inventory label, relative to the background. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, playerInventoryTitle, field_25269, field_25270, 0x404040, false);
    }

    /** Tooltip of the stack under the mouse when nothing is carried: name, item lines, Fabric's callback lines. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        if (field_2797.getCursorStack().method_7960() && focusedSlot != null && focusedSlot.method_7681()) {
            context.method_51434(field_22793, focusedSlot.method_7677().getTooltip(class_1792.class_9635.DEFAULT,
                    field_22787.field_1724, class_1836.BASIC), mouseX, mouseY);
        }
    }

    private boolean isPointOverSlot(class_1735 slot, double mouseX, double mouseY) {
        double px = mouseX - x;
        double py = mouseY - y;
        return px >= slot.x - 1 && px < slot.x + 16 + 1 && py >= slot.y - 1 && py < slot.y + 16 + 1;
    }

    /** The slot at a screen position, or null. */
    private class_1735 getSlotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            if (isPointOverSlot(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        class_1735 slot = getSlotAt(mouseX, mouseY);
        if (slot != null) {
            // Every slot press is a plain or shift click here; the game also handles drags, double
            // clicks and number-key swaps.
            clickSlot(slot.id, button, shiftDown);
            return true;
        }
        boolean outside = mouseX < x || mouseY < y || mouseX >= x + field_2792 || mouseY >= y + field_2779;
        if (outside && !field_2797.getCursorStack().method_7960()) {
            clickSlot(class_1703.OUTSIDE, button, false);
            return true;
        }
        return false;
    }

    /**
     * Applies a click as the server does it (on the server player's open handler with the same
     * syncId), then copies the result into this screen's handler. Without a server handler the
     * click is applied to the client handler only.
     */
    private void clickSlot(int slotId, int button, boolean shift) {
        class_746 player = field_22787.field_1724;
        class_1703 server = player == null ? null : player.serverHandler(field_2797.syncId);
        if (server != null) {
            // The game sends a click packet through the interaction manager; this stub runs the
            // server handler's click directly and copies its state back.
            server.onSlotClick(slotId, button, shift, player.serverPlayer);
            field_2797.copyStateFrom(server);
        } else {
            field_2797.onSlotClick(slotId, button, shift, player);
        }
    }

    /** Closes the server's handler too. */
    @Override
    public void method_25419() {
        class_746 player = field_22787.field_1724;
        if (player != null) {
            player.closeServerHandler(field_2797.syncId);
        }
        super.method_25419();
    }

    @Override
    public void removed() {
        class_746 player = field_22787.field_1724;
        if (player != null) {
            field_2797.method_7595(player);
            if (player.currentScreenHandler == field_2797) {
                player.currentScreenHandler = null;
            }
        }
    }
}
