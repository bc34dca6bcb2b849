/*
 * Holds the guide's progress and node graph as static state shared by every caller in the process.
 * A static initializer unlocks node 0 and sets every aspect count to zero. initNodes fills NODES
 * on its first call with 25 nodes and the links between them, and any later call returns at once.
 * Readers such as ResearchScrollItem call initNodes before checking an index against NODES,
 * because until then the list is empty and every index would look out of range.
 */
package utqi.progress;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1074;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import utqi.aspect.Aspect;
import utqi.block.ModBlocks;
import utqi.client.screen.GuideNode;
import utqi.item.ModItems;

public class GuideProgress {
    /**
     * Node 0 is added in the static block, so the first node counts as unlocked before any
     * progress is recorded.
     */
    public static final Set<Integer> UNLOCKED_NODES = new HashSet<>();
    /**
     * Every Aspect constant gets 0 in the static block, so get never returns null for a non-null
     * aspect.
     */
    public static final Map<Aspect, Integer> ASPECTS = new EnumMap<>(Aspect.class);
    /**
     * -1 is outside every NODES index, so it can't name a real node.
     */
    public static int ACTIVE_NODE = -1;
    /**
     * A node's position in this list is its id: scroll NodeIndex values, connection targets and
     * the number in each guide.utqi.node.N.M key all use it, so inserting or reordering entries
     * shifts every later id.
     */
    public static final List<GuideNode> NODES = new ArrayList<>();
    public static final Set<Aspect> DISCOVERED_ASPECTS = new HashSet<>();
    /**
     * Holds class_1792 values rather than class_1799 stacks, so membership doesn't depend on stack
     * count or data.
     */
    public static final Set<class_1792> DISCOVERED_ITEMS = new HashSet<>();

    static {
        UNLOCKED_NODES.add(0);
        for (Aspect a : Aspect.values()) ASPECTS.put(a, 0);
    }

    public static void initNodes() {
        // The isEmpty check makes every call after the first return at once, which is why readers
        // can call this before each lookup.
        if (!NODES.isEmpty()) return;

        // Each node gets its stack, two integers, two corner aspects, a 32 by 32 image under the
        // utqi namespace and its text lines; method_4662 runs here, so each text line keeps
        // whatever it returned on this first call.
        NODES.add(new GuideNode(new class_1799(ModBlocks.TABLE.method_8389()), 0, 0).setCorners(Aspect.ORDO, Aspect.EARTH).setImage("utqi", "textures/item/table.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.0.0")).addText(class_1074.method_4662("guide.utqi.node.0.1")).addText(class_1074.method_4662("guide.utqi.node.0.2")));
        NODES.add(new GuideNode(new class_1799(ModBlocks.CUSTOM_CAULDRON.method_8389()), 0, -60).setCorners(Aspect.WATER, Aspect.FIRE).setImage("utqi", "textures/item/custom_cauldron.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.1.0")).addText(class_1074.method_4662("guide.utqi.node.1.1")));
        NODES.add(new GuideNode(new class_1799(ModBlocks.ARCANE_WORKBENCH.method_8389()), 0, -120).setCorners(Aspect.ORDO, Aspect.AIR).setImage("utqi", "textures/item/arcane_workbench.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.2.0")).addText(class_1074.method_4662("guide.utqi.node.2.1")).addText(class_1074.method_4662("guide.utqi.node.2.2")));
        NODES.add(new GuideNode(new class_1799(ModBlocks.ALTAR.method_8389()), -60, -120).setCorners(Aspect.ORDO, Aspect.EARTH).setImage("utqi", "textures/item/altar.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.3.0")).addText(class_1074.method_4662("guide.utqi.node.3.1")));
        NODES.add(new GuideNode(new class_1799(ModBlocks.JAR.method_8389()), -120, -120).setCorners(Aspect.WATER, Aspect.EARTH).setImage("utqi", "textures/item/jar.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.4.0")).addText(class_1074.method_4662("guide.utqi.node.4.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.FILTER), -180, -120).setCorners(Aspect.ORDO, Aspect.WATER).setImage("utqi", "textures/item/filter.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.5.0")).addText(class_1074.method_4662("guide.utqi.node.5.1")));

        // The integer pairs follow a 60-unit grid around node 0 at (0, 0): node 2 sits at (0,
        // -120), node 3 one step left at (-60, -120) and node 7 one step right at (60, -120).
        // Nodes 16, 23 and 24 use 30-unit offsets instead.
        NODES.add(new GuideNode(new class_1799(ModItems.ASPECT), -120, -60).setCorners(Aspect.ORDO, Aspect.FIRE).setImage("utqi", "textures/item/aspect.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.6.0")).addText(class_1074.method_4662("guide.utqi.node.6.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.EMPTY_HEART), 60, -120).setCorners(Aspect.ORDO, Aspect.FIRE).setImage("utqi", "textures/item/empty_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.7.0")).addText(class_1074.method_4662("guide.utqi.node.7.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.WOOD_GOLEM_SPAWN_EGG), 120, -120).setCorners(Aspect.EARTH, Aspect.AIR).setImage("utqi", "textures/item/wood_golem_spawn_egg.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.8.0")).addText(class_1074.method_4662("guide.utqi.node.8.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.METAL_GOLEM_SPAWN_EGG), 180, -120).setCorners(Aspect.EARTH, Aspect.FIRE).setImage("utqi", "textures/item/metal_golem_spawn_egg.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.9.0")).addText(class_1074.method_4662("guide.utqi.node.9.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.BELL), 120, -60).setCorners(Aspect.AIR, Aspect.ORDO).setImage("utqi", "textures/item/bell.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.10.0")).addText(class_1074.method_4662("guide.utqi.node.10.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.WHISTLE), 180, -60).setCorners(Aspect.AIR, Aspect.FIRE).setImage("utqi", "textures/item/whistle.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.11.0")).addText(class_1074.method_4662("guide.utqi.node.11.1")));

        NODES.add(new GuideNode(new class_1799(ModItems.MINER_HEART), -60, 0).setCorners(Aspect.EARTH, Aspect.FIRE).setImage("utqi", "textures/item/miner_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.12.0")).addText(class_1074.method_4662("guide.utqi.node.12.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.MINER_HELPER_HEART), -120, 0).setCorners(Aspect.EARTH, Aspect.ORDO).setImage("utqi", "textures/item/miner_helper_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.13.0")).addText(class_1074.method_4662("guide.utqi.node.13.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.FORGE_HEART), -60, 60).setCorners(Aspect.FIRE, Aspect.EARTH).setImage("utqi", "textures/item/forge_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.14.0")).addText(class_1074.method_4662("guide.utqi.node.14.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.MASTER_HEART), -120, 60).setCorners(Aspect.ORDO, Aspect.FIRE).setImage("utqi", "textures/item/master_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.15.0")).addText(class_1074.method_4662("guide.utqi.node.15.1")));
        NODES.add(new GuideNode(new class_1799(ModBlocks.QUARRY.method_8389()), -180, 30).setCorners(Aspect.EARTH, Aspect.CHAOS).setImage("utqi", "textures/item/quarry.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.16.0")).addText(class_1074.method_4662("guide.utqi.node.16.1")));

        NODES.add(new GuideNode(new class_1799(ModItems.LUMBERJACK_HEART), 60, 0).setCorners(Aspect.EARTH, Aspect.WATER).setImage("utqi", "textures/item/lumberjack_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.17.0")).addText(class_1074.method_4662("guide.utqi.node.17.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.FARMER_HEART), 120, 0).setCorners(Aspect.WATER, Aspect.EARTH).setImage("utqi", "textures/item/farmer_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.18.0")).addText(class_1074.method_4662("guide.utqi.node.18.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.BREEDER_HEART), 180, 0).setCorners(Aspect.WATER, Aspect.AIR).setImage("utqi", "textures/item/breeder_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.19.0")).addText(class_1074.method_4662("guide.utqi.node.19.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.COOK_HEART), 120, 60).setCorners(Aspect.FIRE, Aspect.WATER).setImage("utqi", "textures/item/cook_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.20.0")).addText(class_1074.method_4662("guide.utqi.node.20.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.FISHERMAN_HEART), 180, 60).setCorners(Aspect.WATER, Aspect.AIR).setImage("utqi", "textures/item/fisherman_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.21.0")).addText(class_1074.method_4662("guide.utqi.node.21.1")));

        NODES.add(new GuideNode(new class_1799(ModItems.GUARD_HEART), 0, 60).setCorners(Aspect.FIRE, Aspect.EARTH).setImage("utqi", "textures/item/guard_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.22.0")).addText(class_1074.method_4662("guide.utqi.node.22.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.CLEANER_HEART), -30, 120).setCorners(Aspect.ORDO, Aspect.WATER).setImage("utqi", "textures/item/cleaner_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.23.0")).addText(class_1074.method_4662("guide.utqi.node.23.1")));
        NODES.add(new GuideNode(new class_1799(ModItems.CARRIER_HEART), 30, 120).setCorners(Aspect.AIR, Aspect.EARTH).setImage("utqi", "textures/item/carrier_heart.png", 32, 32).addText(class_1074.method_4662("guide.utqi.node.24.0")).addText(class_1074.method_4662("guide.utqi.node.24.1")));

        // Links are added only after every node exists, because NODES.get would throw on a missing
        // index. Each of nodes 1 to 24 is the target of exactly one link, so the links form a tree
        // rooted at 0: 0 leads to 1, then to 2, which branches into 3, 7, 12, 17 and 22.
        NODES.get(0).connections.add(1);
        NODES.get(1).connections.add(2);
        NODES.get(2).connections.addAll(List.of(3, 7, 12, 17, 22));
        NODES.get(3).connections.addAll(List.of(4, 6));
        NODES.get(4).connections.add(5);
        NODES.get(7).connections.addAll(List.of(8, 10));
        NODES.get(8).connections.add(9);
        NODES.get(10).connections.add(11);
        NODES.get(12).connections.addAll(List.of(13, 14));
        NODES.get(14).connections.addAll(List.of(15, 16));
        NODES.get(17).connections.addAll(List.of(18, 20));
        NODES.get(18).connections.add(19);
        NODES.get(20).connections.add(21);
        NODES.get(22).connections.addAll(List.of(23, 24));
    }

    /**
     * Both lookups return false for null instead of querying the set.
     */
    public static boolean isAspectDiscovered(Aspect a) { return a != null && DISCOVERED_ASPECTS.contains(a); }
    public static boolean isItemDiscovered(class_1792 item) { return item != null && DISCOVERED_ITEMS.contains(item); }
}
