/*
 * Adds a /utqi command, limited to permission level 2, with three branches: unlock_all, aspect all
 * <amount> and aspect give <name> <amount>. Each branch gets GlobalProgressData for the source's
 * level and changes it: unlocking every guide node, discovering every aspect and every item whose
 * id namespace is "utqi", or adding amounts of aspects. Every branch then sends a chat message.
 */
package utqi.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import utqi.aspect.Aspect;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

public class UtqiCommands {
    /**
     * Only registers a listener; the command tree is built each time the callback fires with a
     * dispatcher.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The permission requirement sits on the root literal, so it covers every subcommand
            // below it.
            dispatcher.register(class_2170.method_9247("utqi")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("unlock_all")
                            .executes(context -> {
                                // Progress is read and written through the data bound to the
                                // command source's level.
                                class_3218 level = context.getSource().method_9225();
                                GlobalProgressData data = GlobalProgressData.get(level);

                                // initNodes runs before NODES.size() is read, so the loop unlocks
                                // indices 0 to size - 1 of the filled list.
                                GuideProgress.initNodes();
                                for (int i = 0; i < GuideProgress.NODES.size(); i++) {
                                    data.unlock(i, level);
                                }

                                for (Aspect a : Aspect.values()) {
                                    data.discoverAspect(a);
                                }

                                // Walks the item registry and keeps only items whose id namespace
                                // is "utqi".
                                class_7923.field_41178.method_10220()
                                        .filter(item -> class_7923.field_41178.method_10221(item).method_12836().equals("utqi"))
                                        .forEach(item -> data.discoverItem(item, level));

                                // Green success message; the true flag also sends it to other
                                // operators.
                                context.getSource().method_9226(() -> class_2561.method_43470("§a[UTQI] Все изучения, аспекты и предметы мода разблокированы!"), true);
                                return 1;
                            })
                    )

                    .then(class_2170.method_9247("aspect")
                            .then(class_2170.method_9247("all")
                                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                            .executes(context -> {
                                                // integer(1) rejects amounts below 1 before this
                                                // lambda runs.
                                                int amount = IntegerArgumentType.getInteger(context, "amount");
                                                class_3218 level = context.getSource().method_9225();
                                                GlobalProgressData data = GlobalProgressData.get(level);

                                                // Adds the same amount to every aspect value.
                                                for (Aspect a : Aspect.values()) {
                                                    data.addAspect(a, amount, level);
                                                }

                                                context.getSource().method_9226(() -> class_2561.method_43470("§a[UTQI] Выдано по " + amount + " единиц каждого аспекта!"), true);
                                                return 1;
                                            })
                                    )
                            )

                            .then(class_2170.method_9247("give")
                                    .then(class_2170.method_9244("name", StringArgumentType.word())
                                            .suggests((context, builder) -> {
                                                // Case-insensitive prefix match on the typed text;
                                                // suggestions keep the enum's own spelling.
                                                for (Aspect a : Aspect.values()) {
                                                    if (a.name().toLowerCase().startsWith(builder.getRemaining().toLowerCase())) {
                                                        builder.suggest(a.name());
                                                    }
                                                }
                                                return builder.buildFuture();
                                            })
                                            .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                                    .executes(context -> {
                                                        // word() takes a single token, so names with spaces
                                                        // cannot be given.
                                                        String name = StringArgumentType.getString(context, "name");
                                                        int amount = IntegerArgumentType.getInteger(context, "amount");
                                                        class_3218 level = context.getSource().method_9225();
                                                        GlobalProgressData data = GlobalProgressData.get(level);

                                                        try {
                                                            // Uppercasing first lets any casing match; an
                                                            // unknown name throws IllegalArgumentException,
                                                            // which is caught below.
                                                            Aspect a = Aspect.valueOf(name.toUpperCase());
                                                            data.addAspect(a, amount, level);
                                                            context.getSource().method_9226(() -> class_2561.method_43470("§a[UTQI] Выдано " + amount + " ед. аспекта " + a.name()), true);
                                                        } catch (IllegalArgumentException e) {
                                                            // The command still returns 1 after sending this red
                                                            // error message.
                                                            context.getSource().method_9213(class_2561.method_43470("§c[UTQI] Аспект '" + name + "' не найден!"));
                                                        }
                                                        return 1;
                                                    })
                                            )
                                    )
                            )
                    )
            );
        });
    }
}
