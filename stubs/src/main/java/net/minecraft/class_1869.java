// Stand-in for Minecraft's ShapedRecipe (net.minecraft.recipe.ShapedRecipe).
package net.minecraft;

/** A width x height grid of ingredients (EMPTY for blank cells, row by row) and a result. */
public class class_1869 implements class_3955 {
    private final class_2371<class_1856> ingredients;
    private final class_1799 result;

    public class_1869(String group, int width, int height, class_2371<class_1856> ingredients, class_1799 result) {
        if (ingredients.size() != width * height) {
            throw new IllegalArgumentException("Shaped recipe needs " + width * height + " ingredients");
        }
        this.ingredients = ingredients;
        this.result = result;
    }

    /** Convenience: cells given row by row; null means blank. */
    public static class_1869 of(int width, int height, class_1799 result, class_1856... cells) {
        class_2371<class_1856> list = class_2371.method_10213(width * height, class_1856.EMPTY);
        for (int i = 0; i < cells.length && i < list.size(); i++) {
            list.set(i, cells[i] == null ? class_1856.EMPTY : cells[i]);
        }
        return new class_1869("", width, height, list, result);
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
