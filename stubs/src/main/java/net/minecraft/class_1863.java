// Stand-in for Minecraft's RecipeManager (net.minecraft.recipe.RecipeManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds recipes by id; vanilla data is not shipped, so tests and runs add what they need. */
public class class_1863 {
    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    /** Adds (or replaces) a recipe entry. */
    public void add(class_8786<?> entry) {
        recipes.put(entry.id(), entry);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) {
        List<class_8786<T>> list = new ArrayList<>();
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().getType() == type) {
                list.add((class_8786<T>) entry);
            }
        }
        return list;
    }
}
