// Stand-in for Minecraft's AbstractFurnaceBlockEntity (net.minecraft.block.entity.AbstractFurnaceBlockEntity).
package net.minecraft;

import net.minecraft.world.item.crafting.AbstractCookingRecipe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Furnace and blast furnace: slot 0 input, 1 fuel, 2 output. The server ticker burns fuel and
 * cooks the input by the first matching recipe of its recipe type (smelting or blasting).
 */
public class class_2609 extends class_2586.Container {
    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
    private static Map<class_1792, Integer> fuelTimes;

    private final class_3956<?> recipeType;
    int burnTime;
    int cookTime;

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state, class_3956<?> recipeType) {
        super(type, pos, state, 3);
        this.recipeType = recipeType;
    }

    static class_2609 furnace(class_2338 pos, class_2680 state) {
        return new class_2609(class_2591.FURNACE, pos, state, class_3956.field_17546);
    }

    static class_2609 blastFurnace(class_2338 pos, class_2680 state) {
        return new class_2609(class_2591.BLAST_FURNACE, pos, state, class_3956.field_17547);
    }

    /** Burn ticks of each fuel item (items missing from the registry are left out). */
    public static Map<class_1792, Integer> createFuelTimeMap() {
        if (fuelTimes == null) {
            Map<class_1792, Integer> map = new HashMap<>();
            // This stub lists far fewer fuels than the game's table, which also covers wool,
            // carpets and many more wooden items; any item not listed here gets 0 burn ticks and
            // is refused as fuel.
            addFuel(map, "lava_bucket", 20000);
            addFuel(map, "coal_block", 16000);
            addFuel(map, "blaze_rod", 2400);
            addFuel(map, "coal", 1600);
            addFuel(map, "charcoal", 1600);
            addFuel(map, "dried_kelp_block", 4001);
            for (String wood : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry")) {
                addFuel(map, wood + "_planks", 300);
                addFuel(map, wood + "_log", 300);
                addFuel(map, wood + "_wood", 300);
                addFuel(map, wood + "_sapling", 100);
            }
            addFuel(map, "crafting_table", 300);
            addFuel(map, "chest", 300);
            addFuel(map, "stick", 100);
            addFuel(map, "wooden_pickaxe", 200);
            addFuel(map, "wooden_axe", 200);
            addFuel(map, "wooden_shovel", 200);
            addFuel(map, "wooden_sword", 200);
            fuelTimes = map;
        }
        return fuelTimes;
    }

    private static void addFuel(Map<class_1792, Integer> map, String path, int ticks) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60656(path));
        if (item != class_1802.field_8162) {
            map.put(item, ticks);
        }
    }

    public static boolean method_11195(class_1799 stack) {
        return createFuelTimeMap().containsKey(stack.method_7909());
    }

    protected int getFuelTime(class_1799 fuel) {
        return createFuelTimeMap().getOrDefault(fuel.method_7909(), 0);
    }

    public boolean isBurning() {
        return burnTime > 0;
    }

    /** The server ticker of furnace blocks. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        // Unlike the game's ticker, this one never switches the block's lit property when burning
        // starts or stops; it only marks the block entity dirty.
        boolean wasBurning = furnace.isBurning();
        boolean dirty = false;
        if (furnace.isBurning()) {
            furnace.burnTime--;
        }
        class_1799 input = furnace.inventory.get(INPUT_SLOT);
        class_1799 fuel = furnace.inventory.get(FUEL_SLOT);
        Cooking recipe = input.method_7960() ? null : furnace.findRecipe(world, input);
        boolean canCook = recipe != null && furnace.canAcceptOutput(recipe.result);
        if (furnace.isBurning() || (!fuel.method_7960() && !input.method_7960())) {
            if (!furnace.isBurning() && canCook) {
                furnace.burnTime = furnace.getFuelTime(fuel);
                if (furnace.isBurning()) {
                    dirty = true;
                    class_1792 fuelItem = fuel.method_7909();
                    fuel.method_7934(1);
                    if (fuel.method_7960()) {
                        // In this stub only a lava bucket leaves a remainder, while the game uses
                        // each fuel item's own recipe remainder.
                        class_1792 remainder = remainderOf(fuelItem);
                        furnace.inventory.set(FUEL_SLOT, remainder == null ? class_1799.field_8037 : new class_1799(remainder));
                    }
                }
            }
            if (furnace.isBurning() && canCook) {
                furnace.cookTime++;
                if (furnace.cookTime >= recipe.time) {
                    furnace.cookTime = 0;
                    // The game also records each crafted recipe so that experience can be paid out
                    // later, but this stub keeps no such record.
                    furnace.craft(recipe.result);
                    dirty = true;
                }
            } else {
                furnace.cookTime = 0;
            }
        } else if (furnace.cookTime > 0) {
            furnace.cookTime = Math.max(0, furnace.cookTime - 2);
        }
        if (wasBurning != furnace.isBurning()) {
            dirty = true;
        }
        if (dirty) {
            furnace.method_5431();
        }
    }

    private static class_1792 remainderOf(class_1792 fuelItem) {
        class_2960 id = class_7923.field_41178.method_10221(fuelItem);
        if (id != null && id.getPath().equals("lava_bucket")) {
            return class_7923.field_41178.method_10223(class_2960.method_60656("bucket"));
        }
        return null;
    }

    private boolean canAcceptOutput(class_1799 result) {
        if (result.method_7960()) {
            return false;
        }
        class_1799 out = inventory.get(OUTPUT_SLOT);
        if (out.method_7960()) {
            return true;
        }
        if (!class_1799.method_31577(out, result)) {
            return false;
        }
        int total = out.method_7947() + result.method_7947();
        return total <= method_5444() && total <= out.method_7914();
    }

    private void craft(class_1799 result) {
        class_1799 out = inventory.get(OUTPUT_SLOT);
        if (out.method_7960()) {
            inventory.set(OUTPUT_SLOT, result.method_7972());
        } else {
            out.method_7933(result.method_7947());
        }
        inventory.get(INPUT_SLOT).method_7934(1);
    }

    /** Result and cook time of the matching cooking recipe. */
    private record Cooking(class_1799 result, int time) {
    }

    private Cooking findRecipe(class_1937 world, class_1799 input) {
        for (class_8786<?> entry : world.method_8433().method_30027(recipeType)) {
            class_1860<?> recipe = entry.comp_1933();
            if (recipe instanceof AbstractCookingRecipe cooking && cooking.getIngredient().test(input)) {
                return new Cooking(cooking.method_8110(world.method_30349()), cooking.getCookingTime());
            }
        }
        return null;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        boolean same = !stack.method_7960() && class_1799.method_31577(inventory.get(slot), stack);
        super.method_5447(slot, stack);
        if (slot == INPUT_SLOT && !same) {
            cookTime = 0;
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        burnTime = nbt.method_10550("BurnTime");
        cookTime = nbt.method_10550("CookTime");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("CookTime", cookTime);
    }
}
