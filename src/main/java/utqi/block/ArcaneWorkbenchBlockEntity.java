package utqi.block;

import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import utqi.aspect.Aspect;
import utqi.item.ModItems;

/**
 * Arcane workbench storage: slots 0 to 8 are the 3x3 grid row by row and slot 9 is the result.
 * The entity is also the menu provider, and every change is saved and sent to clients so the
 * renderer shows the grid.
 */
public class ArcaneWorkbenchBlockEntity extends class_2586 implements class_3908, class_1263 {

    /**
     * A 3x3 pattern of items, row by row, and the two primal aspects (with amounts) a lamp must
     * give for the result.
     */
    public record CustomRecipe(List<class_1792> pattern, Aspect firstAspect, int firstAmount, Aspect secondAspect, int secondAmount, class_1792 result) {
        /**
         * Every one of the nine cells must hold the pattern's exact item, so a pattern can have no
         * empty cells. Counts are ignored. The grid needs at least 9 slots, and the pattern at
         * least 9 entries, or the lookup throws.
         */
        boolean matches(class_1263 grid) {
            for (int i = 0; i < 9; i++) {
                class_1799 stack = grid.method_5438(i);
                // The empty check comes first: an empty slot never matches, whatever item the
                // pattern names there.
                if (stack.method_7960() || !stack.method_31574(pattern.get(i))) return false;
            }
            return true;
        }
    }

    /**
     * One recipe for each heart that ResearchCraftingValidator gates. The first and second aspects
     * are the two corner aspects of the heart's node in GuideProgress, all primal, since a lamp
     * holds only primal aspects, and no amount is above the lamp's 25. Every heart but the empty
     * one is built around an empty heart.
     */
    private static final List<CustomRecipe> RECIPES = List.of(
        recipe(ModItems.EMPTY_HEART, Aspect.ORDO, 10, Aspect.FIRE, 10,
            class_1802.field_8620, class_1802.field_8725, class_1802.field_8620,
            class_1802.field_8725, class_1802.field_8793, class_1802.field_8725,
            class_1802.field_8620, class_1802.field_8725, class_1802.field_8620),
        // Шахтёр: кирка, железо и булыжник
        recipe(ModItems.MINER_HEART, Aspect.EARTH, 15, Aspect.FIRE, 10,
            class_1802.field_20412, class_1802.field_8403, class_1802.field_20412,
            class_1802.field_8620, ModItems.EMPTY_HEART, class_1802.field_8620,
            class_1802.field_20412, class_1802.field_8620, class_1802.field_20412),
        // Горнорабочий: каменная кирка, факелы и уголь
        recipe(ModItems.MINER_HELPER_HEART, Aspect.EARTH, 12, Aspect.ORDO, 12,
            class_1802.field_8810, class_1802.field_8387, class_1802.field_8810,
            class_1802.field_8713, ModItems.EMPTY_HEART, class_1802.field_8713,
            class_1802.field_8810, class_1802.field_8713, class_1802.field_8810),
        // Кузнец: печь, сырое железо и уголь
        recipe(ModItems.FORGE_HEART, Aspect.FIRE, 20, Aspect.EARTH, 10,
            class_1802.field_8713, class_1802.field_8732, class_1802.field_8713,
            class_1802.field_33400, ModItems.EMPTY_HEART, class_1802.field_33400,
            class_1802.field_8713, class_1802.field_33400, class_1802.field_8713),
        // Мастер: верстак, алмазы и золото
        recipe(ModItems.MASTER_HEART, Aspect.ORDO, 25, Aspect.FIRE, 15,
            class_1802.field_8695, class_1802.field_8465, class_1802.field_8695,
            class_1802.field_8477, ModItems.EMPTY_HEART, class_1802.field_8477,
            class_1802.field_8695, class_1802.field_8477, class_1802.field_8695),
        // Лесоруб: топор, брёвна и саженцы
        recipe(ModItems.LUMBERJACK_HEART, Aspect.EARTH, 12, Aspect.WATER, 8,
            class_1802.field_8583, class_1802.field_8475, class_1802.field_8583,
            class_1802.field_17535, ModItems.EMPTY_HEART, class_1802.field_17535,
            class_1802.field_8583, class_1802.field_17535, class_1802.field_8583),
        // Фермер: мотыга, пшеница и семена
        recipe(ModItems.FARMER_HEART, Aspect.WATER, 10, Aspect.EARTH, 12,
            class_1802.field_8861, class_1802.field_8609, class_1802.field_8861,
            class_1802.field_8317, ModItems.EMPTY_HEART, class_1802.field_8317,
            class_1802.field_8861, class_1802.field_8317, class_1802.field_8861),
        // Животновод: поводок, морковь и костная мука
        recipe(ModItems.BREEDER_HEART, Aspect.WATER, 12, Aspect.AIR, 10,
            class_1802.field_8179, class_1802.field_8719, class_1802.field_8179,
            class_1802.field_8324, ModItems.EMPTY_HEART, class_1802.field_8324,
            class_1802.field_8179, class_1802.field_8324, class_1802.field_8179),
        // Повар: коптильня, хлеб и жареная говядина
        recipe(ModItems.COOK_HEART, Aspect.FIRE, 12, Aspect.WATER, 10,
            class_1802.field_8229, class_1802.field_16309, class_1802.field_8229,
            class_1802.field_8176, ModItems.EMPTY_HEART, class_1802.field_8176,
            class_1802.field_8229, class_1802.field_8176, class_1802.field_8229),
        // Рыбак: удочка, треска и нить
        recipe(ModItems.FISHERMAN_HEART, Aspect.WATER, 15, Aspect.AIR, 8,
            class_1802.field_8429, class_1802.field_8378, class_1802.field_8429,
            class_1802.field_8276, ModItems.EMPTY_HEART, class_1802.field_8276,
            class_1802.field_8429, class_1802.field_8276, class_1802.field_8429),
        // Страж: меч, щиты и железо
        recipe(ModItems.GUARD_HEART, Aspect.FIRE, 15, Aspect.EARTH, 15,
            class_1802.field_8620, class_1802.field_8371, class_1802.field_8620,
            class_1802.field_8255, ModItems.EMPTY_HEART, class_1802.field_8255,
            class_1802.field_8620, class_1802.field_8255, class_1802.field_8620),
        // Уборщик: воронка, сундуки и губки
        recipe(ModItems.CLEANER_HEART, Aspect.ORDO, 12, Aspect.WATER, 10,
            class_1802.field_8535, class_1802.field_8239, class_1802.field_8535,
            class_1802.field_8106, ModItems.EMPTY_HEART, class_1802.field_8106,
            class_1802.field_8535, class_1802.field_8106, class_1802.field_8535),
        // Носильщик: седло, поводки и перья
        recipe(ModItems.CARRIER_HEART, Aspect.AIR, 15, Aspect.EARTH, 8,
            class_1802.field_8153, class_1802.field_8175, class_1802.field_8153,
            class_1802.field_8719, ModItems.EMPTY_HEART, class_1802.field_8719,
            class_1802.field_8153, class_1802.field_8719, class_1802.field_8153)
    );

    /**
     * Ten slots (grid 0 to 8, result 9), all starting empty. The list has a fixed size.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(10, class_1799.field_8037);

    public ArcaneWorkbenchBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.ARCANE_WORKBENCH_ENTITY_TYPE, pos, state);
    }

    /**
     * The varargs list is the pattern row by row, top-left first. Its length is not checked here;
     * fewer than nine items throws only when matches() reads the missing cell.
     */
    private static CustomRecipe recipe(class_1792 result, Aspect firstAspect, int firstAmount, Aspect secondAspect, int secondAmount, class_1792... pattern) {
        return new CustomRecipe(List.of(pattern), firstAspect, firstAmount, secondAspect, secondAmount, result);
    }

    /**
     * Returns the recipe whose whole 3x3 pattern the grid holds, or null. Stack counts and slot 9
     * are not looked at.
     */
    @Nullable
    public CustomRecipe getMatchingCustomRecipe() {
        // The first match in list order wins, so of two recipes with the same pattern the later
        // one is never returned.
        for (CustomRecipe recipe : RECIPES) {
            if (recipe.matches(this)) return recipe;
        }
        return null;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.utqi.arcane_workbench");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // The menu works on this entity itself, so slot changes are saved and synced.
        return new ArcaneWorkbenchMenu(containerId, playerInventory, this);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = items.get(slot);
        // An empty slot or a non-positive amount returns empty and marks nothing changed.
        // Otherwise at most the stack's count is split off, and the rest stays in the slot.
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 split = stack.method_7971(amount);
        this.method_5431();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Returns the stored stack object itself and leaves an empty stack in the slot.
        class_1799 stack = items.get(slot);
        items.set(slot, class_1799.field_8037);
        this.method_5431();
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Stores the given stack object as is, with no copy and no count limit.
        items.set(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Any player may use the workbench. The menu's validity check delegates here, so an open
        // menu is never closed for distance.
        return true;
    }

    @Override
    public void method_5448() {
        // Clearing this list refills all ten entries with the empty stack rather than shrinking
        // it, so the size stays 10.
        items.clear();
        this.method_5431();
    }

    /**
     * Also sends a block update from the server, as the altar does after each change, so clients
     * get the new contents.
     */
    @Override
    public void method_5431() {
        super.method_5431();
        // The world is null before the entity is placed; on the client nothing is sent.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            // Old and new state are the same, so the world does not change. Flag 3 (1 neighbours,
            // 2 clients) makes the server resend this entity's data.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Stacks are saved with their slot numbers, so the grid keeps its layout.
        class_1262.method_5426(tag, items, registries);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Slots missing from the tag are emptied, so a sync tag also clears taken stacks.
        items.clear();
        // Reads back only the slots present in the tag, into the list just refilled with empty
        // stacks.
        class_1262.method_5429(tag, items, registries);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The sync tag is the full save data, as for the altar.
        class_2487 tag = super.method_16887(registries);
        // Writes the ten slots into the tag from super, so the update packet carries the grid.
        method_11007(tag, registries);
        return tag;
    }
}
