// Stand-in for Minecraft's BlockItem (net.minecraft.item.BlockItem).
package net.minecraft;

/** An item that places a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;
    /** Set for items named apart from their block (wheat_seeds, carrot...): use the item's own key. */
    boolean itemNamed;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    /** Translation key of the block (or the item's own, see itemNamed). */
    @Override
    public String method_7876() {
        return itemNamed ? super.method_7876() : block.method_9539();
    }

    /**
     * Places the block's placement state at the clicked block (if replaceable) or next to it, then
     * applies the stack's BLOCK_ENTITY_DATA to the new block entity and uses up one item (not in
     * creative). The client side only answers SUCCESS: it shares the server's blocks, so the
     * server's pass does the placing.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        if (!placement.canPlace()) return class_1269.FAIL;
        class_1937 world = context.method_8045();
        class_2680 state = block.method_9605(placement);
        if (state == null) return class_1269.FAIL;
        if (world.field_9236) return class_1269.field_5812;
        class_2338 pos = placement.method_8037();
        if (!world.method_8501(pos, state)) return class_1269.FAIL;
        class_1799 stack = context.method_8041();
        applyBlockEntityData(world, pos, stack);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) stack.method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }

    /** Reads the stack's BLOCK_ENTITY_DATA into the block entity at pos (if both exist). */
    static void applyBlockEntityData(class_1937 world, class_2338 pos, class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49611);
        if (data == null || data.method_57458()) return;
        class_2586 be = world.method_8321(pos);
        if (be == null) return;
        class_2487 nbt = data.method_57461();
        // Data is written whatever its "id" names; Minecraft's BlockItem skips it when that type
        // differs from the block entity's.
        nbt.remove("id");
        be.method_11014(nbt, world.method_30349());
        be.method_5431();
    }
}
