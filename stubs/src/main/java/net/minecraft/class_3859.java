// Stand-in for Minecraft's BlastingRecipe (net.minecraft.recipe.BlastingRecipe).
package net.minecraft;

import net.minecraft.world.item.crafting.AbstractCookingRecipe;

/** A blasting recipe (vanilla cook time 100 ticks). */
public class class_3859 extends AbstractCookingRecipe {
    public class_3859(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    @Override
    public class_3956<?> getType() {
        return class_3956.field_17547;
    }
}
