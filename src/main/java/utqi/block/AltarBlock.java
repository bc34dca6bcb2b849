/*
 * Links the altar block to its AltarBlockEntity and keeps no state of its own. The block creates
 * the entity, passes its type to the server ticker and opens the entity as a menu on use. When the
 * block is replaced, it asks the entity to drop its contents.
 */
package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Altar block. The server ticker runs AltarBlockEntity.serverTick; using the block opens the altar
 * menu, and breaking it drops both slots.
 */
public class AltarBlock extends class_2237 {
    /**
     * The codec rebuilds the block from its settings alone, the same way JarBlock and QuarryBlock
     * do.
     */
    public static final MapCodec<AltarBlock> CODEC = method_54094(AltarBlock::new);

    public AltarBlock(class_4970.class_2251 settings) {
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
        return new AltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker runs on the server only; the client gets the results through block updates.
        return world.field_9236 ? null : method_31618(type, ModBlocks.ALTAR_ENTITY_TYPE, AltarBlockEntity::serverTick);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the menu, and only when the entity at pos really is an altar; both
        // sides still return success.
        if (!world.field_9236 && world.method_8321(pos) instanceof AltarBlockEntity altar) {
            player.method_17355(altar);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Slots drop only when the block type changes, so a new state of the altar itself keeps
        // them.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof AltarBlockEntity altar) {
                // The contents are dropped before the parent call, which takes the block entity
                // away once the block has changed.
                altar.dropContents();
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
