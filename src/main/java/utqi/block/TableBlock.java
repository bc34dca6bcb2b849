/*
 * Defines a block with a TableBlockEntity: on the client a ticker drives the entity's book
 * animation, and on the server a use handler opens research. When the main hand holds a
 * ResearchScrollItem whose custom data has a NodeIndex, that node is loaded into the entity and
 * its screen opens. Otherwise the screen reopens only when activeNodeIndex is not -1, meaning a
 * node was loaded earlier.
 */
package utqi.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import utqi.item.ResearchScrollItem;

public class TableBlock extends class_2237 {
    
    /**
     * Returned by method_53969 and built from the constructor, so the block can be rebuilt from
     * its settings.
     */
    public static final MapCodec<TableBlock> CODEC = method_54094(TableBlock::new);
    
    public TableBlock(class_4970.class_2251 settings) {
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
        return new TableBlockEntity(pos, state);
    }
    
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns a ticker only on the client and only when the requested type matches
        // TABLE_ENTITY_TYPE. The server gets null, so the animation never ticks there.
        return world.field_9236 ? method_31618(type, ModBlocks.TABLE_ENTITY_TYPE, 
            (tickWorld, tickPos, tickState, blockEntity) -> 
                TableBlockEntity.bookAnimationTick(tickWorld, tickPos, tickState, blockEntity)) : null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client skips all of this and returns field_5812 below.
        if (!world.field_9236) {
            if (world.method_8321(pos) instanceof TableBlockEntity tableEntity) {

                // Only the main hand is checked, so a scroll held in the other hand has no effect.
                class_1799 stack = player.method_5998(class_1268.field_5808);
                if (stack.method_7909() instanceof ResearchScrollItem) {
                    // Reads the custom data component, with class_9279.field_49302 as the default
                    // when it is absent, and copies it into a compound.
                    class_2487 scrollTag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();

                    // A scroll without NodeIndex falls through to the activeNodeIndex check below
                    // rather than failing.
                    if (scrollTag.method_10545("NodeIndex")) {
                        int nodeIndex = scrollTag.method_10550("NodeIndex");

                        // The cast to class_3218 relies on this branch running only when
                        // field_9236 is false.
                        tableEntity.loadResearch(nodeIndex, (class_3218) world);

                        player.method_17355(tableEntity);
                        return class_1269.field_21466;
                    }
                }

                // -1 marks a table with no loaded research. For example, using it empty-handed
                // before any scroll was loaded returns field_5811 without opening a screen.
                if (tableEntity.activeNodeIndex != -1) {
                    player.method_17355(tableEntity);
                    return class_1269.field_21466;
                }

                return class_1269.field_5811;
            }
        }
        // Also reached on the server when the entity at pos is not a TableBlockEntity.
        return class_1269.field_5812;
    }
}
