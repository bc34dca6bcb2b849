/*
 * Implements a cauldron-like block whose state carries an integer level from 0 to 3 that players
 * raise and lower by using buckets and bottles on it. The constructor makes level 0 the default
 * state, and method_9515 adds LEVEL to the state definition so that every state carries it.
 * method_9530 gives every state the same full-block shape. method_55765 tests the held stack
 * against four item-and-level cases in order, and the first match swaps the held item, rewrites
 * the level, plays a sound and emits a game event. Only the side where field_9236 is false changes
 * anything, while both sides return a result built from that flag.
 */
package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5712;
import net.minecraft.class_9062;
import net.minecraft.class_9334;

public class CustomCauldronBlock extends class_2248 {
    /**
     * Built from the constructor reference and returned by method_53969, so the block can be
     * rebuilt from its settings alone.
     */
    public static final MapCodec<CustomCauldronBlock> CODEC = method_54094(CustomCauldronBlock::new);
    /**
     * The allowed range is 0 to 3 inclusive. The branches below treat 0 as empty and 3 as full,
     * and each guard keeps level + 1 and level - 1 inside this range.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 3);

    /**
     * Coordinates are in sixteenths of a block, so 0 to 16 on every axis spans one whole block,
     * whatever the level.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);

    public CustomCauldronBlock(class_4970.class_2251 settings) {
        super(settings);
        // A newly placed block starts at level 0, which is the empty cauldron.
        this.method_9590(this.field_10647.method_11664().method_11657(LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this registration the state would not carry LEVEL, and the reads and writes of
        // LEVEL in method_55765 would have no property to act on.
        builder.method_11667(LEVEL);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Read once, so every branch computes its new level from this same value.
        int level = state.method_11654(LEVEL);

        // Ведро воды наполняет котёл до полного
        if (stack.method_31574(class_1802.field_8705) && level < 3) {
            // The client takes no action here and only returns the result, while the server swaps
            // the item and writes the new state.
            if (!world.field_9236) {
                // Заменяем ведро воды на пустое ведро
                player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8550)));
                // Заполняем котел до 3 уровня
                world.method_8501(pos, state.method_11657(LEVEL, 3));
                world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                world.method_33596(null, class_5712.field_28166, pos);
            }
            // Passes the side flag through, so both sides report the interaction in the same way.
            // The other three branches end the same way.
            return class_9062.method_55644(world.field_9236);
        }

        // Набор воды из полного котла в пустое ведро
        if (stack.method_31574(class_1802.field_8550) && level == 3) {
            if (!world.field_9236) {
                // Заменяем пустое ведро на ведро воды
                player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8705)));
                // A bucket drains all three levels at once, the reverse of the fill branch above.
                world.method_8501(pos, state.method_11657(LEVEL, 0));
                world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0F, 1.0F);
                world.method_33596(null, class_5712.field_28167, pos);
            }
            return class_9062.method_55644(world.field_9236);
        }

        // Наполнение из бутылки с водой
        if (stack.method_31574(class_1802.field_8574) && level < 3) {
            // Falls back to class_1844.field_49274 when the stack has no such component, so the
            // check below then fails and nothing changes.
            class_1844 contents = stack.method_57825(class_9334.field_49651, class_1844.field_49274);

            // Only contents matching class_1847.field_8991 count. Any other field_8574 stack drops
            // out of this branch and reaches the final return.
            if (contents.method_57401(class_1847.field_8991)) {
                if (!world.field_9236) {
                    player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8469)));
                    // Each bottle adds one step. Starting from 0, three bottles reach 3, and the
                    // guard level < 3 then stops a fourth.
                    world.method_8501(pos, state.method_11657(LEVEL, level + 1));
                    world.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1.0F, 1.0F);
                    world.method_33596(null, class_5712.field_28166, pos);
                }
                return class_9062.method_55644(world.field_9236);
            }
        }

        // Набор воды в пустую бутылку
        if (stack.method_31574(class_1802.field_8469) && level > 0) {
            if (!world.field_9236) {
                // Builds a new field_8574 stack with field_8991 contents, the same kind that the
                // fill branch above accepts.
                class_1799 potion = class_1844.method_57400(class_1802.field_8574, class_1847.field_8991);
                player.method_6122(hand, class_5328.method_30012(stack, player, potion));

                world.method_8501(pos, state.method_11657(LEVEL, level - 1));
                world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
                world.method_33596(null, class_5712.field_28167, pos);
            }
            return class_9062.method_55644(world.field_9236);
        }

        // Reached when no branch matched, for example a full cauldron offered a bucket of water or
        // an empty one offered a bottle.
        return class_9062.field_47731;
    }
}
