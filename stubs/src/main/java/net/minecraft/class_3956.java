// Stand-in for Minecraft's RecipeType (net.minecraft.recipe.RecipeType).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3955> field_17545 = register("crafting");
    class_3956<class_3861> field_17546 = register("smelting");
    class_3956<class_3859> field_17547 = register("blasting");

    /**
     * Unlike the game, the type is never added to the recipe type registry.
     */
    static <T extends class_1860<?>> class_3956<T> register(String id) {
        return new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
