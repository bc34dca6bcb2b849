/*
 * Decides whether a heart item's recipe may be crafted. It maps the item to a research node id,
 * then checks that node against an unlocked-node set. The set comes from
 * GuideProgress.UNLOCKED_NODES when the level's field_9236 flag is set, and from the saved
 * GlobalProgressData on a class_3218 level.
 */
package utqi.progress;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import utqi.item.ModItems;
import utqi.world.GlobalProgressData;

public class ResearchCraftingValidator {
    private static final Map<class_1792, Integer> ITEM_TO_NODE_ID = new HashMap<>();

    static {
        ITEM_TO_NODE_ID.put(ModItems.EMPTY_HEART, 7);
        ITEM_TO_NODE_ID.put(ModItems.MINER_HEART, 12);
        ITEM_TO_NODE_ID.put(ModItems.MINER_HELPER_HEART, 13);    // Горнорабочий
        ITEM_TO_NODE_ID.put(ModItems.LUMBERJACK_HEART, 17);
        ITEM_TO_NODE_ID.put(ModItems.FARMER_HEART, 18);
        ITEM_TO_NODE_ID.put(ModItems.BREEDER_HEART, 19);
        ITEM_TO_NODE_ID.put(ModItems.COOK_HEART, 20);
        ITEM_TO_NODE_ID.put(ModItems.GUARD_HEART, 22);
        ITEM_TO_NODE_ID.put(ModItems.CLEANER_HEART, 23);
        ITEM_TO_NODE_ID.put(ModItems.FISHERMAN_HEART, 21);
        ITEM_TO_NODE_ID.put(ModItems.CARRIER_HEART, 24);
        ITEM_TO_NODE_ID.put(ModItems.FORGE_HEART, 14);
        ITEM_TO_NODE_ID.put(ModItems.MASTER_HEART, 15);
    }

    /**
     * Items absent from the map are never gated and return true. For example, MASTER_HEART
     * resolves to node 15, so crafting is allowed only if 15 is in the chosen set. A level that is
     * neither flagged nor a class_3218 gets false.
     */
    public static boolean isRecipeUnlocked(class_1937 level, class_1792 item) {
        if (!ITEM_TO_NODE_ID.containsKey(item)) {
            return true;
        }

        int nodeId = ITEM_TO_NODE_ID.get(item);
        if (level.field_9236) {
            return GuideProgress.UNLOCKED_NODES.contains(nodeId);
        }
        if (level instanceof class_3218 serverLevel) {
            GlobalProgressData data = GlobalProgressData.get(serverLevel);
            return data.getUnlockedNodes().contains(nodeId);
        }

        return false;
    }
}
