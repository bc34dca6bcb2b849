// Stand-in for Minecraft's BlockHitResult (net.minecraft.util.hit.BlockHitResult).
package net.minecraft;

public class class_3965 {
    private final class_2350 side;
    private final class_2338 blockPos;

    /**
     * The hit position and insideBlock are dropped here; the game's hit result keeps both.
     */
    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this.side = side;
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    /** The face that was hit. */
    public class_2350 getSide() {
        return side;
    }
}
