/*
 * Binds a wood golem to a work spot in two server-side clicks with this item. A click on the golem
 * records it as the player's pending choice and makes it glow, and the next block click uses up
 * that choice. What that block must be depends on the golem's heart. A heart that allows chest
 * binding needs a chest there and calls bindChest, while any other heart stores the spot as its
 * bound chest and turns on hauling mode. A sound and an action-bar message report the outcome
 * either way.
 */
package utqi.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import utqi.entity.WoodGolemEntity;

public class BellItem extends class_1792 {
    /**
     * Held on the item instance, which all stacks and players share, keyed by the player's UUID,
     * so the next block click with this item completes only that player's own selection.
     */
    private final Map<UUID, WoodGolemEntity> selectedGolems = new HashMap<>();

    public BellItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 interactionTarget, class_1268 usedHand) {
        // The client always reports success and leaves the choice to the server.
        if (player.method_37908().field_9236) {
            return class_1269.field_5812;
        }

        if (interactionTarget instanceof WoodGolemEntity golem) {
            // Replacing an earlier choice turns that golem's glow off, so only this player's
            // latest golem glows.
            WoodGolemEntity previous = this.selectedGolems.put(player.method_5667(), golem);
            if (previous != null) previous.method_5834(false);
            golem.method_5834(true);
            player.method_37908().method_8396(null, golem.method_24515(), class_3417.field_14627, class_3419.field_15254, 1.0f, 1.0f);
            player.method_7353(class_2561.method_43470("Голем выбран! Кликни по блоку или сундуку."), true);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        if (level.field_9236) {
            return class_1269.field_5812;
        }

        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();

        // Without a living golem chosen first by this player, the click passes.
        WoodGolemEntity selectedGolem = player == null ? null : this.selectedGolems.remove(player.method_5667());
        // The choice is removed before this check, so a dead golem is dropped and the click
        // passes.
        if (selectedGolem != null && selectedGolem.method_5805()) {
            class_1799 heartStack = selectedGolem.getHeartStack();
            boolean success = false;
            String message = "§cОшибка: У голема нет подходящего сердца!";

            // A missing heart, or an item that is not an IGolemHeart, keeps the initial error
            // text.
            if (!heartStack.method_7960() && heartStack.method_7909() instanceof IGolemHeart heart) {
                if (heart.allowsChestBinding()) {
                    if (level.method_8321(pos) instanceof class_2595) {
                        success = selectedGolem.bindChest(pos);
                        // A false result from bindChest keeps the initial error text.
                        message = success ? "Голем успешно привязан к работе у сундука!" : message;
                    } else {
                        message = "§cОшибка: Этому сердцу нужен сундук!";
                    }
                } else {
                    // Without chest binding the clicked position is stored as is, whatever block
                    // stands there.
                    selectedGolem.setBoundChest(pos);
                    selectedGolem.setHaulingMode(true);
                    success = true;
                    message = "Рабочая зона успешно установлена на координатах: " + pos.method_23854();
                }
            }

            // Glow is cleared on every outcome, since the choice is already used up.
            selectedGolem.method_5834(false);

            // A use context without a player has no selection, so it never gets here.
            if (player != null) {
                if (success) {
                    level.method_8396(null, pos, class_3417.field_14627, class_3419.field_15254, 1.0f, 1.0f);
                    player.method_7353(class_2561.method_43470(message), true);
                } else {
                    level.method_8396(null, pos, class_3417.field_15008, class_3419.field_15254, 1.0f, 1.0f);
                    player.method_7353(class_2561.method_43470(message), true);
                }
            }

            // Success is returned for failed bindings too; the click passes only when no living
            // golem was chosen.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
