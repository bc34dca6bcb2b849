/*
 * A facing block that runs aspect-paid crafts in an ArcaneWorkbenchBlockEntity when used with a
 * LampItem. On the server it asks the entity for a recipe matching its grid. It refuses with a
 * sound and a message if ResearchCraftingValidator says the result is locked, if slot 9 is still
 * occupied, or if the lamp lacks either aspect amount. Otherwise it takes exactly both amounts
 * from the lamp, clears grid slots 0 to 8, puts one tagged result in slot 9 and plays effects.
 * method_55766 opens the entity as a menu, and replacing the block with another drops its
 * contents.
 */
package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import utqi.item.LampItem;
import utqi.progress.ResearchCraftingValidator;

public class ArcaneWorkbenchBlock extends class_2237 {
    public static final MapCodec<ArcaneWorkbenchBlock> CODEC = method_54094(ArcaneWorkbenchBlock::new);
    public static final class_2753 FACING = class_2741.field_12481;

    public ArcaneWorkbenchBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state faces field_11043 until method_9605 sets the facing at placement.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Stores method_10153 of the placement context's direction as FACING.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ArcaneWorkbenchBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Катализатором для рецептов выступает фонарь с аспектами
        if (stack.method_7909() instanceof LampItem) {
            // Every check and change happens only when field_9236 is false; otherwise the lamp use
            // just returns field_47728.
            if (!level.field_9236) {
                class_2586 be = level.method_8321(pos);
                if (be instanceof ArcaneWorkbenchBlockEntity workbench) {
                    // Ищем подходящий рецепт в сетке
                    ArcaneWorkbenchBlockEntity.CustomRecipe recipe = workbench.getMatchingCustomRecipe();
                    
                    if (recipe != null) {
                        // 1. Проверяем, исследован ли уже этот артефакт
                        if (!ResearchCraftingValidator.isRecipeUnlocked(level, recipe.result())) {
                            level.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 1.0f, 1.0f);
                            player.method_7353(class_2561.method_43470("§c[!] §fТайны этого артефакта вам еще не открылись."), true);
                            return class_9062.field_47728;
                        }

                        // A result not yet taken out is never overwritten.
                        if (!workbench.method_5438(9).method_7960()) {
                            level.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 1.0f, 1.0f);
                            player.method_7353(class_2561.method_43470("§c[!] §fЗаберите готовый предмет из ячейки результата."), true);
                            return class_9062.field_47728;
                        }

                        // Both amounts are checked before either is extracted, so a failed check
                        // leaves the lamp untouched. Needing 4 and 2 with 4 and 1 in the lamp
                        // takes nothing.
                        int firstCount = LampItem.getAspectCount(stack, recipe.firstAspect());
                        int secondCount = LampItem.getAspectCount(stack, recipe.secondAspect());
                        
                        // 2. Проверяем, хватает ли аспектов во фонаре
                        if (firstCount >= recipe.firstAmount() && secondCount >= recipe.secondAmount()) {
                            // Забираем ровно нужное количество
                            LampItem.extractAspect(stack, recipe.firstAspect(), recipe.firstAmount());
                            LampItem.extractAspect(stack, recipe.secondAspect(), recipe.secondAmount());

                            // Полностью очищаем сетку
                            for (int i = 0; i < 9; i++) {
                                // Grid slots 0 to 8 are set to empty whatever their counts, so one
                                // craft consumes the whole stacks lying in the grid.
                                workbench.method_5447(i, class_1799.field_8037);
                            }

                            // Создаем и выкладываем результат
                            class_1799 resultStack = new class_1799(recipe.result());
                            
                            // Помечаем результат тегом utqi:finalized
                            class_9279.method_57452(
                                    class_9334.field_49628, 
                                    resultStack, 
                                    tag -> tag.method_10556("utqi:finalized", true)
                            );
                            
                            workbench.method_5447(9, resultStack);

                            // --- ЭФФЕКТЫ И ЗВУКИ ---
                            if (level instanceof class_3218 serverLevel) {
                                level.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 0.75F, 1.2F);
                                level.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0f, 1.0f);

                                // Particles are centred horizontally on the block and start 1.1
                                // above its lower corner, just over the top face.
                                double pX = pos.method_10263() + 0.5;
                                double pY = pos.method_10264() + 1.1;
                                double pZ = pos.method_10260() + 0.5;
                                
                                serverLevel.method_14199(class_2398.field_11249, pX, pY, pZ, 30, 0.25, 0.1, 0.25, 0.1);
                                serverLevel.method_14199(class_2398.field_11211, pX, pY, pZ, 15, 0.3, 0.1, 0.3, 0.1);
                                serverLevel.method_14199(class_2398.field_11215, pX, pY + 0.2, pZ, 20, 0.5, 0.2, 0.5, 0.5);
                            }
                            
                            // The success text is the same whatever recipe produced the result.
                            player.method_7353(class_2561.method_43470("§a[!] §fГолемное сердце успешно сформировано!"), true);
                        } else {
                            // Даем понять игроку, если у него не хватает аспектов во фонаре
                            level.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 1.0f, 1.0f);
                            player.method_7353(class_2561.method_43470("§c[!] §fНедостаточно аспектов в фонаре для этого ритуала."), true);
                        }
                    } else {
                        // Даем понять игроку, что сетка не образует известный рецепт
                        level.method_8396(null, pos, class_3417.field_14701, class_3419.field_15245, 1.0f, 1.0f);
                        player.method_7353(class_2561.method_43470("§e[!] §fМатрица верстака не образует известный узор."), true);
                    }
                }
            }
            // A lamp use returns field_47728 on success, on every refusal and on the client side
            // alike.
            return class_9062.field_47728;
        }
        return super.method_55765(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // A missing block entity gives null, and then no menu opens.
            class_3908 menu = (class_3908) level.method_8321(pos);
            if (menu != null) { player.method_17355(menu); }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Only runs when the block itself is replaced, so a FACING-only state change keeps the
        // contents.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof ArcaneWorkbenchBlockEntity workbench) {
                // Drops all of the workbench's slots at pos before method_8455 is called with this
                // block.
                class_1264.method_5451(level, pos, workbench);
                level.method_8455(pos, this);
            }
            super.method_9536(state, level, pos, newState, isMoving);
        }
    }
}
