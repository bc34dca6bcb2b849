// Stand-in for Minecraft's AbstractCookingRecipe (net.minecraft.recipe.AbstractCookingRecipe), the table's supertype of SmeltingRecipe and BlastingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2371;
import net.minecraft.class_7225;

/** A cooking recipe: one input ingredient, a result, experience and a cook time in ticks. */
public abstract class AbstractCookingRecipe implements class_1860<class_1263> {
    private final class_1856 ingredient;
    private final class_1799 result;
    private final int cookingTime;

    protected AbstractCookingRecipe(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        // Group and experience are dropped here; the game's recipe keeps and reports both.
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    public class_1856 getIngredient() {
        return ingredient;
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
}
