/*
 * A node in the guide screen's tree. It holds an icon stack, a position, the indices of linked
 * nodes, lines of description, aspects pinned to cells of a 13×13 grid, and an optional
 * illustration. The setters return this so a node can be built in one chained expression. Lists
 * and the map are final but can still change, so any code holding the node can add to them.
 */
package utqi.client.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import utqi.aspect.Aspect;

public class GuideNode {
    public final class_1799 item;
    public final int x, y;

    // Связи (ID других узлов, куда линия пойдет)
    public final List<Integer> connections = new ArrayList<>();

    public final List<class_2561> description = new ArrayList<>();

    // Закрепленные корни
    public final Map<Aspect, int[]> startingAspects = new HashMap<>();
    /**
     * A null value means the node has no image.
     */
    public Illustration illustration = null;

    public static class Illustration {
        public final class_2960 texture;
        /**
         * u and v are where the region starts, regionW×regionH is the part drawn, and
         * textureW×textureH is the full texture size, used for UV scaling.
         */
        public final int u, v, regionW, regionH, textureW, textureH;

        public Illustration(class_2960 texture, int u, int v, int regionW, int regionH, int textureW, int textureH) {
            this.texture = texture;
            this.u = u; this.v = v;
            this.regionW = regionW; this.regionH = regionH;
            this.textureW = textureW; this.textureH = textureH;
        }
    }

    public GuideNode(class_1799 item, int x, int y) {
        this.item = item; this.x = x; this.y = y;
    }

    // Устанавливает корни в углы: top-left=[0, 0], bottom-right=[12, 12]
    public GuideNode setCorners(Aspect topLeft, Aspect bottomRight) {
        // If both arguments are the same aspect, the second put overwrites the first, so only [12,
        // 12] remains.
        this.startingAspects.put(topLeft, new int[]{0, 0});
        this.startingAspects.put(bottomRight, new int[]{12, 12});
        return this;
    }

    // Устанавливает произвольный корень на сетке [row, col]
    public GuideNode addStartAspect(Aspect aspect, int row, int col) {
        // row и col должны быть в диапазоне 0..12
        this.startingAspects.put(aspect, new int[]{row, col});
        return this;
    }

    public GuideNode addText(String text) {
        this.description.add(class_2561.method_43470(text));
        return this;
    }

    public GuideNode setImage(String modId, String path, int u, int v, int regionW, int regionH, int textureW, int textureH) {
        this.illustration = new Illustration(
                class_2960.method_60655(modId, path),
                u, v, regionW, regionH, textureW, textureH);
        return this;
    }

    public GuideNode setImage(String modId, String path, int width, int height) {
        // Uses the whole texture: u = v = 0 and the region equals the texture size. For example,
        // 64×32 gives the region 0,0 64×32 of a 64×32 texture.
        return setImage(modId, path, 0, 0, width, height, width, height);
    }
}
