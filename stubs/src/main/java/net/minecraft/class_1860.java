// Stand-in for Minecraft's Recipe (net.minecraft.recipe.Recipe).
package net.minecraft;

/** A recipe; C is the kind of input it reads (the stand-in does not match inputs through it). */
public interface class_1860<C> {
    class_1799 method_8110(class_7225.class_7874 registries);

    default class_2371<class_1856> method_8117() {
        return class_2371.method_10213(0, class_1856.EMPTY);
    }

    class_3956<?> getType();
}
