/*
 * Registers one tooltip callback that adds aspect lines according to the stack: lamps list their
 * stored count of each primal aspect out of 25, jars show their content and filter, and other
 * items show their registry aspects. The first two branches return early, so a lamp or jar never
 * gets the generic list. Aspect names take each aspect's colour, and the jar and generic lines
 * hide aspects that GuideProgress has not marked as discovered.
 */
package utqi.client;

import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import utqi.aspect.Aspect;
import utqi.aspect.AspectRegistry;
import utqi.block.ModBlocks;
import utqi.item.ModItems;
import utqi.progress.GuideProgress;

// АСПЕКТЫ В ТУЛТИПАХ ПРЕДМЕТОВ
public class AspectTooltipHandler {
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            
            // 1. ОТОБРАЖЕНИЕ СОДЕРЖИМОГО В ТУЛТИПЕ ЛАМПЫ
            if (stack.method_31574(ModItems.LAMP)) {
                class_9279 data = stack.method_57824(class_9334.field_49628);
                // A missing or empty component becomes an empty tag, so every count reads 0.
                class_2487 tag = (data != null && !data.method_57458()) ? data.method_57461() : new class_2487();
                
                lines.add(class_2561.method_43470("Хранилище аспектов:").method_27692(class_124.field_1064));
                
                for (Aspect aspect : Aspect.values()) {
                    if (aspect.isPrimal()) {
                        // Counts are keyed by the aspect's id; the /25 is fixed text.
                        int count = tag.method_10545(aspect.getId()) ? tag.method_10550(aspect.getId()) : 0;
                        class_5250 aspectLine = aspect.getLocalizedName().method_27661()
                                .method_10852(class_2561.method_43470(" " + count + "/25"))
                                .method_27694(style -> style.method_36139(aspect.getColor()));
                        lines.add(class_2561.method_43470(" • ").method_27692(class_124.field_1080).method_10852(aspectLine));
                    }
                }
                return;
            }
            // 2. ОТОБРАЖЕНИЕ В ИНФОРМАЦИИ О БАНОЧКЕ
            if (stack.method_31574(ModBlocks.JAR.method_8389())) {
                // Jar data comes from a different component type than the lamp's.
                class_9279 data = stack.method_57824(class_9334.field_49611);
                boolean hasContent = false;
                Aspect filterAspect = null; // Переменная для отслеживания фильтра
                
                if (data != null && !data.method_57458()) {
                    class_2487 tag = data.method_57461();
                    
                    // Прочитываем само содержимое (аспект и его количество)
                    if (tag.method_10545("Aspect") && tag.method_10545("Amount")) {
                        // An unknown name throws IllegalArgumentException, which is swallowed
                        // before hasContent is set, so such a jar shows as empty.
                        try {
                            Aspect aspect = Aspect.valueOf(tag.method_10558("Aspect"));
                            int amount = tag.method_10550("Amount");
                            // Set for discovered and undiscovered content alike, so undiscovered
                            // content shows as unknown rather than empty.
                            hasContent = true;

                            if (GuideProgress.isAspectDiscovered(aspect)) {
                                lines.add(class_2561.method_43470("Содержимое:").method_27692(class_124.field_1064));
                                lines.add(class_2561.method_43470(" • ")
                                        .method_27692(class_124.field_1080)
                                        .method_10852(aspect.getLocalizedName().method_27661().method_27694(style -> style.method_36139(aspect.getColor())))
                                        .method_10852(class_2561.method_43470(" x" + amount).method_27692(class_124.field_1068)));
                            } else {
                                lines.add(class_2561.method_43470("Содержимое: Неизвестно").method_27692(class_124.field_1063));
                            }
                        } catch (IllegalArgumentException ignored) {}
                    }

                    // Проверяем, установлен ли фильтр на данной банке
                    if (tag.method_10545("Filter")) {
                        try {
                            // An unrecognised filter name leaves filterAspect null, and no filter
                            // line is added.
                            filterAspect = Aspect.valueOf(tag.method_10558("Filter"));
                        } catch (IllegalArgumentException ignored) {}
                    }
                }

                // Если внутри нет аспекта, явно пишем "Пусто"
                if (!hasContent) {
                    lines.add(class_2561.method_43470("Содержимое: Пусто").method_27692(class_124.field_1063));
                }

                // Если банка отфильтрована под конкретный аспект, выводим информацию в тултип отдельной строкой
                if (filterAspect != null) {
                    // Copied into a final local so the style lambda below can capture it.
                    Aspect finalFilter = filterAspect;
                    if (GuideProgress.isAspectDiscovered(finalFilter)) {
                        lines.add(class_2561.method_43470("Фильтр: ")
                                .method_27692(class_124.field_1080)
                                .method_10852(finalFilter.getLocalizedName().method_27661().method_27694(style -> style.method_36139(finalFilter.getColor()))));
                    } else {
                        lines.add(class_2561.method_43470("Фильтр: Неизвестный аспект").method_27692(class_124.field_1063));
                    }
                }
                
                return;
            }
            
            // 3. СТАНДАРТНОЕ ОТОБРАЖЕНИЕ АСПЕКТОВ ОБЫЧНЫХ ПРЕДМЕТОВ
            class_1792 item = stack.method_7909();
            // The lookup goes by item type only, so the stack's own data does not affect this
            // list.
            Map<Aspect, Integer> aspects = AspectRegistry.getAspects(item);
            
            if (aspects != null && !aspects.isEmpty()) {
                boolean hasVisibleAspects = false;
                // Checked first so that no header is added when nothing below it would be shown.
                for (Aspect aspect : aspects.keySet()) {
                    if (GuideProgress.isAspectDiscovered(aspect)) {
                        hasVisibleAspects = true;
                        break;
                    }
                }

                if (!hasVisibleAspects) {
                    return;
                }

                lines.add(class_2561.method_43470("Аспекты:").method_27692(class_124.field_1064));
                
                // Lines follow the map's iteration order.
                for (Map.Entry<Aspect, Integer> entry : aspects.entrySet()) {
                    Aspect aspect = entry.getKey();
                    if (!GuideProgress.isAspectDiscovered(aspect)) {
                        continue;
                    }
                    
                    int amount = entry.getValue();
                    class_5250 aspectText = class_2561.method_43470(" • ")
                            .method_27692(class_124.field_1080)
                            .method_10852(aspect.getLocalizedName().method_27661().method_27694(style -> style.method_36139(aspect.getColor())))
                            .method_10852(class_2561.method_43470(" x" + amount).method_27692(class_124.field_1068));
                    
                    lines.add(aspectText);
                }
            }
        });
    }
}
