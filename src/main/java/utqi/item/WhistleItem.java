/*
 * Lets a player pick a golem whose heart is a CarrierHeartItem, then send it to fetch another
 * living entity to where the player stands. Clicking an entity directly and using the item in the
 * air both end in handleWhistleLogic, on the side where field_9236 is unset. The air case first
 * traces up to 50 blocks along the look direction to find the target. The per-player entry in
 * selectedGolems ties the two clicks together: the first click stores and lights the golem, and
 * the second issues the fetch command and clears the entry whether it worked or not.
 */
package utqi.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import utqi.entity.BaseModGolemEntity;

public class WhistleItem extends class_1792 {
    /**
     * Held on the item instance, which is shared by every stack and player, keyed by the player's
     * UUID, so each player has one selection of their own.
     */
    private final Map<UUID, BaseModGolemEntity> selectedGolems = new HashMap<>();

    public WhistleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 target, class_1268 hand) {
        // When field_9236 is set, the click is reported with the same result as a handled one but
        // handleWhistleLogic is not run, so the selection map is never touched from that side.
        if (user.method_37908().field_9236) return class_1269.field_5812;
        return handleWhistleLogic(user, target) ? class_1269.field_5812 : class_1269.field_5811;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);

        double reach = 50.0;
        class_243 eyePos = user.method_33571();
        class_243 lookVec = user.method_5828(1.0F);
        class_243 traceEnd = eyePos.method_1031(lookVec.field_1352 * reach, lookVec.field_1351 * reach, lookVec.field_1350 * reach);
        // The search box is the player's box stretched 50 blocks along the look vector and grown
        // by 1 on every side; it bounds which entities the trace tests against the eye-to-traceEnd
        // line.
        class_238 searchBox = user.method_5829().method_18804(lookVec.method_1021(reach)).method_1014(1.0);

        class_3966 hitResult = class_1675.method_18077(
                world, user, eyePos, traceEnd, searchBox,
                entity -> entity instanceof class_1309 && !entity.method_7325() && entity.method_5863()
        );

        if (hitResult != null && hitResult.method_17782() instanceof class_1309 target) {
            if (handleWhistleLogic(user, target)) {
                return class_1271.method_22427(stack);
            }
        }
        return class_1271.method_22430(stack);
    }

    private boolean handleWhistleLogic(class_1657 user, class_1309 target) {
        class_1937 world = user.method_37908();

        // Clicking a carrier golem selects it even when another golem is already selected, so a
        // carrier golem can't become a fetch target. A golem without a carrier heart falls through
        // and is treated like any other target.
        if (target instanceof BaseModGolemEntity golem) {
            class_1799 heartStack = golem.getHeartStack();
            if (!heartStack.method_7960() && heartStack.method_7909() instanceof CarrierHeartItem) {
                BaseModGolemEntity previous = selectedGolems.put(user.method_5667(), golem);
                // Glowing marks the selection and is cleared when the command is issued or the
                // selection is replaced.
                if (previous != null) previous.method_5834(false);
                golem.method_5834(true);
                world.method_8396(null, golem.method_24515(), class_3417.field_14627, class_3419.field_15254, 1.0f, 1.0f);
                user.method_7353(class_2561.method_43470("Носильщик выбран! Наведи свисток на цель и нажми ПКМ."), true);
                return true;
            }
        }

        BaseModGolemEntity selectedGolem = selectedGolems.get(user.method_5667());
        // The target can equal the selected golem only when that golem no longer holds a carrier
        // heart; then nothing happens, false is returned and the selection is kept.
        if (selectedGolem != null && target != selectedGolem) {
            // The drop point is the player's block position at the moment of the second click, not
            // wherever they stand later.
            class_2338 dropPos = user.method_24515();
            boolean success = selectedGolem.method_5805() && CarrierHeartItem.setFetchCommand(selectedGolem, target, dropPos);
            selectedGolem.method_5834(false);

            if (success) {
                world.method_8396(null, dropPos, class_3417.field_14709, class_3419.field_15254, 1.0f, 1.0f);
                user.method_7353(class_2561.method_43470("Свисток прозвучал! Голем тащит цель сюда."), true);
            } else {
                world.method_8396(null, dropPos, class_3417.field_15008, class_3419.field_15254, 1.0f, 1.0f);
                user.method_7353(class_2561.method_43470("§cОшибка: Голем потерян или цель недействительна!"), true);
            }

            // The entry is removed on failure too, including when the golem is dead, so a failed
            // command needs a fresh selection click.
            selectedGolems.remove(user.method_5667());
            return true;
        }

        return false;
    }
}
