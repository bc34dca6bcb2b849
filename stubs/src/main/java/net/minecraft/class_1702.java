// Stand-in for Minecraft's HungerManager (net.minecraft.entity.player.HungerManager).
package net.minecraft;

/** Food level (0-20) and saturation; it does not drain over time in the stand-in. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Plumbing. */
    public class_1702() {
    }

    /** Adds food points (max 20) and saturation (max the food level). */
    public void method_7585(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(foodLevel + food, 20));
        saturationLevel = Math.max(0.0F, Math.min(saturationLevel + saturation, foodLevel));
    }

    /** Plumbing (eat): adds a food's values. */
    public void eat(class_1792.Food food) {
        method_7585(food.nutrition(), food.saturation());
    }

    public boolean method_7587() {
        return foodLevel < 20;
    }

    /** Plumbing (getFoodLevel). */
    public int getFoodLevel() {
        return foodLevel;
    }

    /** Plumbing (setFoodLevel). */
    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** Plumbing (getSaturationLevel). */
    public float getSaturationLevel() {
        return saturationLevel;
    }

    /** Plumbing (setSaturationLevel). */
    public void setSaturationLevel(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    /** Plumbing (writeNbt). */
    public void writeNbt(class_2487 nbt) {
        nbt.method_10569("foodLevel", foodLevel);
        nbt.putFloat("foodSaturationLevel", saturationLevel);
    }

    /** Plumbing (readNbt). */
    public void readNbt(class_2487 nbt) {
        if (nbt.method_10545("foodLevel")) {
            foodLevel = nbt.method_10550("foodLevel");
            saturationLevel = nbt.getFloat("foodSaturationLevel");
        }
    }
}
