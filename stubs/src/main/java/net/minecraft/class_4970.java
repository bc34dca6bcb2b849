// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public abstract class_1792 method_8389();

    protected abstract MapCodec<? extends class_4970> method_53969();

    /** Codecs are not used by the stand-in (no block serialisation); gives null. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return null;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL_CUBE;
    }

    /** Collision shape: the outline shape, empty for blocks without collision (air, grass, crops, saplings, water). */
    protected class_265 getCollisionShape(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_265.EMPTY;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** Called when the state at pos is replaced; removes the block entity when the block changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.hasBlockEntity() && !state.method_27852(newState.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** The fluid in a block: water for the water block, none otherwise. */
    protected class_3610 getFluidState(class_2680 state) {
        return settings.water ? class_3610.WATER : class_3610.EMPTY;
    }

    public static class class_2251 {
        boolean collidable = true;
        boolean air;
        boolean water;
        boolean dropsNothing;
        String dropItem;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Hardness and resistance are ignored here; the game's settings store both for mining time
         * and explosions.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        /**
         * The sounds are dropped here; the game's settings keep them for the block's sounds.
         */
        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        /** Entities walk through the block. */
        public class_2251 noCollision() {
            this.collidable = false;
            return this;
        }

        /** The block drops nothing when broken. */
        public class_2251 dropsNothing() {
            this.dropsNothing = true;
            return this;
        }

        /** The block drops one of this item (minecraft:<path>) instead of its own item. */
        class_2251 drops(String itemPath) {
            this.dropItem = itemPath;
            return this;
        }

        /** Air: no collision, no drops, isAir() true. */
        class_2251 air() {
            this.air = true;
            this.dropsNothing = true;
            return noCollision();
        }

        /** Water: no collision, no drops, water fluid state. */
        class_2251 water() {
            this.water = true;
            this.dropsNothing = true;
            return noCollision();
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return tag.contains(class_7923.field_41175, owner);
        }

        public boolean method_26215() {
            return owner.settings.air;
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return !method_26215() && owner.getCollisionShape(asBlockState(), world, pos, class_3726.absent()).isFullCube();
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.getCollisionShape(asBlockState(), world, pos, class_3726.absent());
        }

        /** True for blocks entities cannot walk through. */
        public boolean method_51366() {
            return owner.settings.collidable;
        }

        public class_3610 getFluidState() {
            return owner.getFluidState(asBlockState());
        }

        public boolean hasBlockEntity() {
            return owner instanceof class_2343;
        }

        /** The block's onUseWithItem for this state (called by the stand-in's player actions). */
        public class_9062 onUseWithItem(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_55765(stack, asBlockState(), world, hit.method_17777(), player, hand, hit);
        }

        /** The block's onUse for this state (called by the stand-in's player actions). */
        public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
            return owner.method_55766(asBlockState(), world, hit.method_17777(), player, hit);
        }

        void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            owner.method_9536(asBlockState(), world, pos, newState, moved);
        }

        protected abstract class_2680 asBlockState();
    }
}
