// Stand-in for Minecraft's SmeltingRecipe (net.minecraft.recipe.SmeltingRecipe).
package net.minecraft;

import net.minecraft.world.item.crafting.AbstractCookingRecipe;

/** A smelting recipe (vanilla cook time 200 ticks). */
public class class_3861 extends AbstractCookingRecipe {
    public class_3861(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    /** Convenience: no group or experience, the vanilla cook time. */
    public class_3861(class_1856 ingredient, class_1799 result) {
        this("", ingredient, result, 0.1F, 200);
    }

    @Override
    public class_3956<?> getType() {
        return class_3956.field_17546;
    }
}
