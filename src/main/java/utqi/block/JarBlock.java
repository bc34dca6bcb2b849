package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import utqi.client.gui.FilterSelectScreen;
import utqi.item.ModItems;

/**
 * Aspect jar. The filter item opens the filter screen, a sneaking empty hand empties the jar, and a
 * broken jar drops itself with its contents kept in the item's block-entity data.
 */
public class JarBlock extends class_2237 {
    public static final MapCodec<JarBlock> CODEC = method_54094(JarBlock::new);

    public JarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new JarBlockEntity(pos, state);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The filter is handled before super, so it never reaches the sneak-to-empty use below.
        if (stack.method_31574(ModItems.FILTER)) {
            // The screen is client-only; its choice reaches the server as a filter payload.
            if (world.field_9236) {
                class_310.method_1551().method_1507(new FilterSelectScreen(pos));
            }
            // Success on the client swings the hand; on the server it consumes the action. The
            // filter item is not used up either way.
            return class_9062.method_55644(world.field_9236);
        }
        // Other items take the base handling, which falls back to the no-item use below.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Только Shift + пустая рука очищает банку
        if (player.method_5715() && player.method_5998(class_1268.field_5808).method_7960()) {
            if (!world.field_9236 && world.method_8321(pos) instanceof JarBlockEntity jar) {
                jar.clearContent();
            }
            // Swings the hand on the client; the server only clears.
            return class_1269.method_29236(world.field_9236);
        }
        // Without sneak and an empty hand, the use passes on.
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) {
            // Only the server drops the jar, so there is one drop and not one per side.
            if (!world.field_9236 && world.method_8321(pos) instanceof JarBlockEntity jar) {
                // The "id" key is the form the altar writes, so placing the item restores the jar.
                class_2487 tag = jar.saveToItemTag();
                tag.method_10582("id", "utqi:jar");
                class_1799 drop = new class_1799(this.method_8389());
                // The tag rides on the item's block-entity data, which placing reads back into a
                // new jar.
                drop.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                class_2248.method_9577(world, pos, drop);
            }
            // Runs after the drop, since super removes the block entity the tag is read from.
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
