/*
 * Ties a scroll stack to one guide node by its index. createForNode stores the index under
 * NodeIndex in a compound set on the stack, and both the use handler and the tooltip read it back.
 * Each reader first calls GuideProgress.initNodes so that NODES is filled, then accepts the index
 * only if it lies in 0 to NODES.size() - 1. Use then opens GuideBookScreen on that node, and the
 * tooltip names the node's item or reports the index as unknown.
 */
package utqi.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import utqi.client.screen.GuideBookScreen;
import utqi.progress.GuideProgress;

public class ResearchScrollItem extends class_1792 {

    public ResearchScrollItem(class_1792.class_1793 settings) { super(settings); }

    /**
     * The compound holds only NodeIndex, so createForNode(5) gives a stack whose tooltip names the
     * item of NODES.get(5). No range check is made here, so an out-of-range index is stored as
     * given and only rejected when read.
     */
    public static class_1799 createForNode(int index) {
        class_1799 stack = new class_1799(ModItems.RESEARCH_SCROLL);
        class_2487 nbt = new class_2487();
        nbt.method_10569("NodeIndex", index);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The screen is opened only when field_9236 is set; otherwise nothing is read and the same
        // stack is returned.
        if (world.field_9236) {
            class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
            if (nbt.method_10545("NodeIndex")) {
                int index = nbt.method_10550("NodeIndex");
                // Called before the bounds check because NODES stays empty until the first
                // initNodes call, and then every index would fail the size test.
                GuideProgress.initNodes();
                if (index >= 0 && index < GuideProgress.NODES.size()) {
                    class_310.method_1551().method_1507(new GuideBookScreen(index));
                }
            }
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545("NodeIndex")) {
            int index = nbt.method_10550("NodeIndex");
            GuideProgress.initNodes();
            // With the 25 nodes built by initNodes, index 24 names the item of NODES.get(24),
            // while 25 or -1 gets the unknown line showing that number; the blank and instruction
            // lines follow in both cases.
            if (index >= 0 && index < GuideProgress.NODES.size()) {
                class_1799 resultStack = GuideProgress.NODES.get(index).item;
                tooltip.add(class_2561.method_43470("Изучение: ").method_27692(class_124.field_1065)
                        .method_10852(resultStack.method_7964().method_27661().method_27692(class_124.field_1054)));
            } else {
                tooltip.add(class_2561.method_43470("Изучение: Неизвестно (#" + index + ")").method_27692(class_124.field_1061));
            }
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("ПКМ - Прочитать записи").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("tooltip.utqi.scroll_instruction").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43470("Пустой или сломанный свиток").method_27692(class_124.field_1079));
        }
    }
}
