/*
 * Golem base whose behaviour comes from an inserted heart item. The heart stack lives in synced
 * entity data, and each time it changes on the server, the goals that heart supplies are swapped
 * in at priority 3. A player installs a heart by using one on a golem without a heart, removes it
 * by sneaking with an empty hand, and it drops when the golem dies. Chest binding and hauling mode
 * are plain server fields that only last while a heart is present. All of them, plus up to three
 * target stacks, are saved to and restored from the entity tag. With no hauling or carrier task,
 * the golem follows the nearest eligible player.
 */
package utqi.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1379;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4255;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import utqi.item.CarrierHeartItem;
import utqi.item.IGolemHeart;

public class BaseModGolemEntity extends class_1439 implements IHeartCarrierGolem {
    /**
     * Tracked so the client sees the installed heart; method_5693 must register its empty default
     * before any read.
     */
    private static final class_2940<class_1799> DATA_HEART_STACK = class_2945.method_12791(
            BaseModGolemEntity.class,
            class_2943.field_13322
    );

    private static final double FOLLOW_SPEED = 1.0D;
    private static final double FOLLOW_RANGE = 16.0D;
    private static final double STOP_DISTANCE = 2.5D;

    private class_2338 boundChest = null;
    private boolean haulingMode = false;

    /**
     * Always three slots, empty by default; both setMasterTargets and loading overwrite them in
     * place.
     */
    private final class_2371<class_1799> masterTargets = class_2371.method_10213(3, class_1799.field_8037);
    /**
     * Goals added for the current heart, kept so refreshHeartGoals can remove exactly these before
     * adding the next heart's goals.
     */
    private final List<class_1352> activeHeartGoals = new ArrayList<>();

    public BaseModGolemEntity(class_1299<? extends class_1439> entityType, class_1937 level) {
        super(entityType, level);
    }

    // 没有搬运任务时放下身上的乘客
    @Override
    public void method_6007() {
        super.method_6007();
        // Server only: passengers are dropped on every tick in which CarrierHeartItem reports no
        // task.
        if (!this.method_37908().field_9236 && this.method_5782()) {
            if (!CarrierHeartItem.hasTask(this)) {
                this.method_5772();
            }
        }
    }

    public class_2371<class_1799> getMasterTargets() { return this.masterTargets; }
    public void setMasterTargets(List<class_1799> targets) {
        // Resetting first leaves unused slots empty. Two targets fill slots 0 and 1 and leave slot
        // 2 empty; a list of five copies only the first three.
        this.masterTargets.clear();
        for (int i = 0; i < Math.min(targets.size(), 3); i++) {
            this.masterTargets.set(i, targets.get(i).method_7972());
        }
    }

    public static class_5132.class_5133 createAttributes() {
        // Shared by both golem types: 40 health, 0.25 speed and a 16-block follow range on top of
        // the iron golem defaults.
        return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 40.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23717, 16.0D)
                .method_26868(class_5134.field_47760, 0.5D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_HEART_STACK, class_1799.field_8037);
    }

    @Override
    public class_1799 getHeartStack() { return this.field_6011.method_12789(DATA_HEART_STACK); }

    @Override
    public class_2338 getBoundChest() { return this.boundChest; }
    @Override
    public void setBoundChest(class_2338 pos) { this.boundChest = pos; }

    @Override
    public boolean isHaulingMode() { return this.haulingMode; }
    @Override
    public void setHaulingMode(boolean mode) { this.haulingMode = mode; }

    @Override
    public class_1439 asIronGolem() { return this; }

    @Override
    public void setHeartStack(class_1799 stack) {
        // Goals are rebuilt only on the server, where the goal selector runs; the client just
        // stores the synced value.
        this.field_6011.method_12778(DATA_HEART_STACK, stack);
        if (!this.method_37908().field_9236) {
            this.refreshHeartGoals();
        }
    }

    @Override
    protected void method_5959() {
        // Lower numbers win. Heart goals go in at 3, below following at 2 but above looking and
        // wandering, and following stands aside on its own while hauling or carrying.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_4255(this, true));
        this.field_6201.method_6277(2, new FollowNearestPlayerGoal(this, FOLLOW_SPEED, FOLLOW_RANGE, STOP_DISTANCE));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 16.0F));
        this.field_6201.method_6277(5, new class_1379(this, 0.6D));
    }

    private void refreshHeartGoals() {
        // Old goals must leave the selector before the list is cleared, or they would keep running
        // with nothing left to remove them.
        for (class_1352 oldGoal : activeHeartGoals) {
            this.field_6201.method_6280(oldGoal);
        }
        this.activeHeartGoals.clear();

        class_1799 heartStack = this.getHeartStack();
        if (!heartStack.method_7960() && heartStack.method_7909() instanceof IGolemHeart heart) {
            List<class_1352> newGoals = heart.getHeartGoals(this);
            for (class_1352 goal : newGoals) {
                this.field_6201.method_6277(3, goal);
                this.activeHeartGoals.add(goal);
            }
        } else {
            // With no heart, the binding and hauling mode are dropped too, so they never outlast
            // the heart.
            this.haulingMode = false;
            this.boundChest = null;
        }
    }

    public boolean bindChest(class_2338 pos) {
        class_1799 heartStack = this.getHeartStack();
        // Binding succeeds only if the installed heart allows it, and it also turns hauling mode
        // on; otherwise nothing changes and false is returned.
        if (!heartStack.method_7960() && heartStack.method_7909() instanceof IGolemHeart heart) {
            if (heart.allowsChestBinding()) {
                this.boundChest = pos;
                this.haulingMode = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        // Sneaking with an empty hand takes the heart out; it is copied first because
        // setHeartStack replaces the stored stack.
        if (!this.getHeartStack().method_7960() && player.method_5715() && itemStack.method_7960()) {
            if (!this.method_37908().field_9236) {
                class_1799 extractedHeart = this.getHeartStack().method_7972();
                this.setHeartStack(class_1799.field_8037);
                // If the inventory has no room, the heart is dropped at the golem instead.
                if (!player.method_31548().method_7394(extractedHeart)) {
                    this.method_5775(extractedHeart);
                }
            }
            // Both sides return the same outcome so the client treats the click as handled, while
            // only the server changes state.
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        // Installing takes one item from the held stack; creative players keep theirs.
        if (this.getHeartStack().method_7960() && itemStack.method_7909() instanceof IGolemHeart) {
            if (!this.method_37908().field_9236) {
                this.setHeartStack(itemStack.method_46651(1));
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    @Override
    public void method_6078(class_1282 cause) {
        // The heart is dropped on the server before the parent death handling runs.
        if (!this.method_37908().field_9236 && !this.getHeartStack().method_7960()) {
            this.method_5775(this.getHeartStack().method_7972());
        }
        super.method_6078(cause);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (!this.getHeartStack().method_7960()) {
            // No key is written for an empty heart, and loading then leaves the heart untouched.
            tag.method_10566("HeartStack", this.getHeartStack().method_57358(this.method_56673()));
        }
        tag.method_10556("HaulingMode", this.haulingMode);
        if (this.boundChest != null) {
            // The chest position is packed into a single long and unpacked by the matching call on
            // load.
            tag.method_10544("BoundChest", this.boundChest.method_10063());
        }

        class_2487 targetsTag = new class_2487();
        class_1262.method_5426(targetsTag, this.masterTargets, this.method_56673());
        tag.method_10566("MasterTargets", targetsTag);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Read only when stored as a compound. setHeartStack already rebuilds goals here, before
        // the hauling and chest values are read.
        if (tag.method_10573("HeartStack", 10)) {
            this.setHeartStack(class_1799.method_57359(this.method_56673(), tag.method_10562("HeartStack")));
        }
        this.haulingMode = tag.method_10577("HaulingMode");
        if (tag.method_10545("BoundChest")) {
            this.boundChest = class_2338.method_10092(tag.method_10537("BoundChest"));
        }

        // Cleared first, so a tag without MasterTargets gives three empty slots rather than stale
        // ones.
        this.masterTargets.clear();
        if (tag.method_10573("MasterTargets", 10)) {
            class_1262.method_5429(tag.method_10562("MasterTargets"), this.masterTargets, this.method_56673());
        }

        // Rebuilt once more after every field is loaded; if no heart was restored, this clears the
        // hauling and chest values just read.
        if (!this.method_37908().field_9236) {
            this.refreshHeartGoals();
        }
    }

    /**
     * Walks toward the nearest player within range who is neither spectating nor in creative mode
     * and stops at the stop distance; it never runs while the golem hauls or carries.
     */
    private static class FollowNearestPlayerGoal extends class_1352 {
        private final BaseModGolemEntity golem;
        private final double speed;
        private final double range;
        /**
         * Squared so it compares directly with squared distance: 2.5 becomes 6.25.
         */
        private final double stopDistanceSqr;
        private class_1657 targetPlayer;
        private int pathUpdateDelay;

        private FollowNearestPlayerGoal(BaseModGolemEntity golem, double speed, double range, double stopDistance) {
            this.golem = golem;
            this.speed = speed;
            this.range = range;
            this.stopDistanceSqr = stopDistance * stopDistance;
            // Claims movement and look control, so lower-priority goals using them pause while
            // this one runs.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (golem.isHaulingMode() || CarrierHeartItem.hasTask(golem)) return false;
            this.targetPlayer = this.golem.method_37908().method_8604(
                    this.golem.method_23317(), this.golem.method_23318(), this.golem.method_23321(),
                    this.range, FollowNearestPlayerGoal::canFollow
            );
            // Does not start if the nearest player is already within the stop distance.
            return this.targetPlayer != null && !this.isCloseEnough();
        }

        @Override
        public boolean method_6266() {
            if (golem.isHaulingMode() || CarrierHeartItem.hasTask(golem)) return false;
            // Ends once the player leaves range, becomes ineligible or comes close enough.
            return this.targetPlayer != null && canFollow(this.targetPlayer)
                    && this.targetPlayer.method_24516(this.golem, this.range) && !this.isCloseEnough();
        }

        /**
         * A zero delay makes the first tick compute a path at once.
         */
        @Override public void method_6269() { this.pathUpdateDelay = 0; }
        @Override public void method_6270() { this.targetPlayer = null; this.golem.method_5942().method_6340(); }

        @Override
        public void method_6268() {
            this.golem.method_5988().method_6226(this.targetPlayer, 10.0F, this.golem.method_5978());
            // Looking happens every tick, but the path is only recomputed about every 10 ticks.
            if (--this.pathUpdateDelay <= 0) {
                this.pathUpdateDelay = this.method_38847(10);
                this.golem.method_5942().method_6335(this.targetPlayer, this.speed);
            }
        }

        private boolean isCloseEnough() { return this.targetPlayer != null && this.golem.method_5858(this.targetPlayer) <= this.stopDistanceSqr; }
        private static boolean canFollow(class_1297 entity) { return entity instanceof class_1657 player && (!player.method_7325() && !player.method_7337()); }
    }
}
