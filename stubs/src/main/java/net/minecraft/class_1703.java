// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots and integer properties behind a handled screen. The server and the client each have
 * their own handler; a click is applied to the server's with {@link #onSlotClick}, and
 * {@link #copyStateFrom} copies the server's contents into the client's.
 */
public abstract class class_1703 {
    /** Slot index meaning "outside the screen". */
    public static final int OUTSIDE = -999;

    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_3913> properties = new ArrayList<>();
    private final class_3917<?> type;
    public final int syncId;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        int size = inventory.method_5439();
        if (size < expectedSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + expectedSize);
        }
    }

    protected static void method_17361(class_3913 data, int expectedCount) {
        int count = data.method_17389();
        if (count < expectedCount) {
            throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + expectedCount);
        }
    }

    public class_1735 getSlot(int index) {
        return field_7761.get(index);
    }

    /**
     * Shift-click (quickMove): moves the stack of slot index elsewhere; returns the moved stack or
     * EMPTY. Only the mod's handlers define it.
     */
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    public abstract boolean method_7597(class_1657 player);

    /**
     * Called when the screen closes; on the server the carried stack goes back to the player (the
     * client's carried stack is only a copy of the server's).
     */
    public void method_7595(class_1657 player) {
        if (player instanceof class_746) {
            cursorStack = class_1799.field_8037;
        } else if (!cursorStack.method_7960()) {
            // Unlike the game's offerOrDrop, what does not fit is not dropped, and it is lost when
            // the cursor is cleared.
            player.method_31548().method_7394(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /**
     * Moves stack into slots [start, end): first merges with equal stacks, then fills empty slots
     * (from the end when fromLast). Returns whether anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7914() > 1) {
            int i = fromLast ? end - 1 : start;
            while (!stack.method_7960() && (fromLast ? i >= start : i < end)) {
                class_1735 slot = field_7761.get(i);
                class_1799 current = slot.method_7677();
                if (!current.method_7960() && class_1799.method_31577(stack, current)) {
                    int total = current.method_7947() + stack.method_7947();
                    int max = slot.getMaxItemCount(current);
                    if (total <= max) {
                        stack.method_7939(0);
                        current.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (current.method_7947() < max) {
                        stack.method_7934(max - current.method_7947());
                        current.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            int i = fromLast ? end - 1 : start;
            while (fromLast ? i >= start : i < end) {
                class_1735 slot = field_7761.get(i);
                // Unlike the game, the slot's canInsert is not checked before an empty slot is
                // filled.
                if (slot.method_7677().method_7960()) {
                    int max = slot.getMaxItemCount(stack);
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), max)));
                    slot.method_7668();
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }

    public class_1799 getCursorStack() {
        return cursorStack;
    }

    /**
     * Applies a click (public: the client screen applies it to the server's handler, or to its own
     * when there is none). button 0 = left, 1 = right; shift = quick move; slotIndex {@link #OUTSIDE}
     * drops the carried stack (right button: one item of it) as the player's dropItem does.
     */
    public void onSlotClick(int slotIndex, int button, boolean shift, class_1657 player) {
        if (shift && slotIndex >= 0 && slotIndex < field_7761.size()) {
            // This runs once, where the game repeats the quick move while it returns a stack of
            // the item still in the slot.
            method_7601(player, slotIndex);
        } else if (slotIndex == OUTSIDE) {
            if (!cursorStack.method_7960()) {
                player.method_7328(button == 0 ? cursorStack : cursorStack.method_7971(1), true);
                if (button == 0) {
                    cursorStack = class_1799.field_8037;
                }
            }
        } else if (slotIndex >= 0 && slotIndex < field_7761.size()) {
            class_1735 slot = field_7761.get(slotIndex);
            class_1799 slotStack = slot.method_7677();
            if (cursorStack.method_7960()) {
                if (!slotStack.method_7960()) {
                    cursorStack = slot.takeStack(button == 0 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2);
                }
            } else if (slotStack.method_7960() || class_1799.method_31577(slotStack, cursorStack)) {
                cursorStack = slot.insertStack(cursorStack, button == 0 ? cursorStack.method_7947() : 1);
            } else if (cursorStack.method_7947() <= slot.getMaxItemCount(cursorStack)) {
                slot.method_7673(cursorStack);
                cursorStack = slotStack;
            }
            slot.method_7668();
        }
        if (cursorStack.method_7960()) {
            cursorStack = class_1799.field_8037;
        }
    }

    /**
     * Copies slot contents, property values and the carried stack of the server handler into this
     * client handler (public: the standin loop calls it each game tick). Slots that show the very
     * same inventory index on both sides (the shared player inventory) are left alone.
     */
    public void copyStateFrom(class_1703 server) {
        int n = Math.min(field_7761.size(), server.field_7761.size());
        for (int i = 0; i < n; i++) {
            class_1735 mine = field_7761.get(i);
            class_1735 theirs = server.field_7761.get(i);
            if (mine.inventory == theirs.inventory && mine.getIndex() == theirs.getIndex()) {
                continue;
            }
            class_1799 want = theirs.method_7677();
            class_1799 have = mine.method_7677();
            if (!sameStack(want, have)) {
                mine.inventory.method_5447(mine.getIndex(), want.method_7972());
            }
        }
        int count = Math.min(propertyCount(), server.propertyCount());
        for (int i = 0; i < count; i++) {
            int value = server.getProperty(i);
            if (getProperty(i) != value) {
                setProperty(i, value);
            }
        }
        if (!sameStack(server.cursorStack, cursorStack)) {
            cursorStack = server.cursorStack.method_7972();
        }
    }

    private static boolean sameStack(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) {
            return a.method_7960() && b.method_7960();
        }
        return a.method_7947() == b.method_7947() && class_1799.method_31577(a, b);
    }

    /** Number of synced integer properties over all added property delegates. */
    public int propertyCount() {
        int n = 0;
        for (class_3913 d : properties) {
            n += d.method_17389();
        }
        return n;
    }

    public int getProperty(int index) {
        for (class_3913 d : properties) {
            if (index < d.method_17389()) {
                return d.method_17390(index);
            }
            index -= d.method_17389();
        }
        throw new IndexOutOfBoundsException("property " + index);
    }

    public void setProperty(int index, int value) {
        for (class_3913 d : properties) {
            if (index < d.method_17389()) {
                d.method_17391(index, value);
                return;
            }
            index -= d.method_17389();
        }
        throw new IndexOutOfBoundsException("property " + index);
    }
}
