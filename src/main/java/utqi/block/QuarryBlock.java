package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Quarry block. Its entity holds the 54 storage slots and is the menu provider, so using the block
 * opens the quarry menu.
 */
public class QuarryBlock extends class_2237 {
    public static final MapCodec<QuarryBlock> CODEC = method_54094(QuarryBlock::new);

    public QuarryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Overrides the base class's render shape so the block model is drawn.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new QuarryBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the menu; the client reports success so the hand swings.
        if (!world.field_9236 && world.method_8321(pos) instanceof QuarryBlockEntity quarry) {
            player.method_17355(quarry);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Contents drop only when the block itself is replaced, as with the arcane workbench.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof QuarryBlockEntity quarry) {
                // Spawns every stored stack of the 54 slots as item entities at the block's
                // position.
                class_1264.method_5451(world, pos, quarry);
                world.method_8455(pos, this);
            }
            // Last, because super removes the block entity the contents were read from.
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
