// Stand-in for Minecraft's Direction (net.minecraft.util.math.Direction).
package net.minecraft;

import java.util.Iterator;
import java.util.List;

/** The six block faces, in the game's order. DOWN has no intermediary name in the table (plumbing name). */
public enum class_2350 {
    DOWN("down", 0, -1, 0, -1),
    field_11036("up", 0, 1, 0, -1),
    field_11043("north", 0, 0, -1, 2),
    field_11035("south", 0, 0, 1, 0),
    field_11039("west", -1, 0, 0, 1),
    field_11034("east", 1, 0, 0, 3);

    private final String name;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final int horizontalId; // south 0, west 1, north 2, east 3; -1 for up/down

    class_2350(String name, int x, int y, int z, int horizontalId) {
        this.name = name;
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
        this.horizontalId = horizontalId;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetZ() {
        return offsetZ;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case DOWN -> field_11036;
            case field_11036 -> DOWN;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** Yaw in degrees of a horizontal direction: south 0, west 90, north 180, east 270. */
    public float method_10144() {
        return (float) ((horizontalId & 3) * 90);
    }

    /** Plumbing: the horizontal direction a yaw (degrees) faces. */
    public static class_2350 fromRotation(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        for (class_2350 d : values()) {
            if (d.horizontalId == i) return d;
        }
        throw new AssertionError(i);
    }

    /** The lower-case name ("north"), as block states print and save it. */
    @Override
    public String toString() {
        return name;
    }

    /** Direction groups. */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062; // HORIZONTAL

        @Override
        public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
