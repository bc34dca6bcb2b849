// Stand-in for Minecraft's SmeltingRecipe (net.minecraft.recipe.SmeltingRecipe).
package net.minecraft;

/** A smelting recipe: one input ingredient, a result, experience and a cook time in ticks (vanilla default 200). */
public class class_3861 implements class_1860<class_1263> {
    private final String group;
    private final class_1856 ingredient;
    private final class_1799 result;
    private final float experience;
    private final int cookingTime;

    public class_3861(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /** Convenience: no group or experience, the vanilla cook time. */
    public class_3861(class_1856 ingredient, class_1799 result) {
        this("", ingredient, result, 0.1F, 200);
    }

    public String getGroup() {
        return group;
    }

    public class_1856 getIngredient() {
        return ingredient;
    }

    public float getExperience() {
        return experience;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        class_2371<class_1856> list = class_2371.method_10213(1, class_1856.EMPTY);
        list.set(0, ingredient);
        return list;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return result;
    }

    @Override
    public class_3956<?> getType() {
        return class_3956.field_17546;
    }
}
