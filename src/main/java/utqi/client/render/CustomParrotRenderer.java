/*
 * Draws the parrot entity with the standard parrot renderer, but returns one fixed mod texture for
 * every entity, so all variants look alike.
 */
package utqi.client.render;

import net.minecraft.class_1453;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_930;

public class CustomParrotRenderer extends class_930 {
    private static final class_2960 TEXTURE = class_2960.method_60655("utqi", "textures/entity/custom_parrot.png");

    public CustomParrotRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_4080(class_1453 entity) {
        return TEXTURE;
    }
}
