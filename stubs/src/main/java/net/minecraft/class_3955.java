// Stand-in for Minecraft's CraftingRecipe (net.minecraft.recipe.CraftingRecipe).
package net.minecraft;

public interface class_3955 extends class_1860<class_1263> {
    @Override
    default class_3956<?> getType() {
        return class_3956.field_17545;
    }
}
