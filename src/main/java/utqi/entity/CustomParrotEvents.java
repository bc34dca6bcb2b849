/*
 * Server-side hook: whenever a player kills a living entity while carrying a custom parrot on
 * either shoulder, the killed entity drops one extra item of a fixed kind.
 */
package utqi.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class CustomParrotEvents {
    public static void register() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (entity instanceof class_3222 player) {
                if (killedEntity instanceof class_1309) {

                    // Shoulder data is read as stored tags; an empty tag means the shoulder is
                    // free, so the id is only read otherwise.
                    class_2487 left = player.method_7356();
                    class_2487 right = player.method_7308();

                    // Matches any id that contains the text, not only the exact id utqi:custom_parrot.
                    boolean hasParrotOnLeft = !left.method_33133() && left.method_10558("id").contains("custom_parrot");
                    boolean hasParrotOnRight = !right.method_33133() && right.method_10558("id").contains("custom_parrot");

                    if (hasParrotOnLeft || hasParrotOnRight) {
                        killedEntity.method_5706(class_1802.field_8324);
                    }
                }
            }
        });
    }
}
