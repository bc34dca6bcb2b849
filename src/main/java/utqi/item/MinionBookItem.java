/*
 * Handles use of the book. With method_5715 true, it opens the book screen through ClientUtils on
 * the side where field_9236 is true. Otherwise, on the other side, it spawns and binds the custom
 * parrot when the stored selection is 0. The selection is an int under SelectedMinion in the
 * stack's class_9279 component, read and written by the two static helpers.
 */
package utqi.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import utqi.client.ClientUtils;
import utqi.entity.CustomParrotEntity;
import utqi.entity.ModEntities;

public class MinionBookItem extends class_1792 {
    public MinionBookItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        if (player.method_5715()) {
            if (world.field_9236) {
                ClientUtils.openMinionBookScreen();
            }
            // Returning here keeps the spawn path from running for this use.
            return class_1271.method_29237(itemStack, world.method_8608());
        }

        if (!world.field_9236) {
            int selectedId = getSelectedMinionId(itemStack);
            
            // An empty component also gives 0, so a fresh book spawns the parrot; any other id
            // only gets the second message.
            if (selectedId == 0) {
                CustomParrotEntity parrot = ModEntities.CUSTOM_PARROT.method_5883(world);
                // A null from method_5883 spawns nothing and sends no message.
                if (parrot != null) {
                    // The parrot is placed 0.5 above the player's position, using the player's
                    // method_36454 and method_36455 values.
                    parrot.method_5808(
                        player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 
                        player.method_36454(), player.method_36455()
                    );
                    parrot.method_6170(player);
                    world.method_8649(parrot);
                    world.method_8396(null, player.method_24515(), class_3417.field_14858, class_3419.field_15248, 1.0f, 1.2f);
                    player.method_7353(class_2561.method_43470("§aФамильяр призван и приручен!"), true);
                }
            } else {
                player.method_7353(class_2561.method_43470("§cФамильяр не выбран или заблокирован!"), true);
            }
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }
    
    public static int getSelectedMinionId(class_1799 stack) {
        class_9279 component = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        if (component.method_57458()) return 0;
        return component.method_57461().method_10550("SelectedMinion");
    }
    
    public static void setSelectedMinionId(class_1799 stack, int id) {
        // Writes the same SelectedMinion key that getSelectedMinionId reads, so both names must
        // change together.
        stack.method_57368(class_9334.field_49628, class_9279.field_49302, (c) -> {
            class_2487 nbt = c.method_57461();
            nbt.method_10569("SelectedMinion", id);
            return class_9279.method_57456(nbt);
        });
    }
}
