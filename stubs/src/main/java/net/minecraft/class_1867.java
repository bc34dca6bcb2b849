// Stand-in for Minecraft's ShapelessRecipe (net.minecraft.recipe.ShapelessRecipe).
package net.minecraft;

/** Ingredients in any order and a result. */
public class class_1867 implements class_3955 {
    private final class_1799 result;
    private final class_2371<class_1856> ingredients;

    /**
     * The group is dropped, while the game's recipe keeps it.
     */
    public class_1867(String group, class_1799 result, class_2371<class_1856> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return ingredients;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return result;
    }
}
