// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity).
package net.minecraft;

/**
 * A living entity with AI: a goal selector (filled by initGoals on the server; no mob here has
 * target goals, so there is no target selector), navigation, move and look controls, a target,
 * and the NoAI flag. Each server tick, unless the AI is disabled: goals, navigation, move
 * control, look control.
 */
public abstract class class_1308 extends class_1309 implements class_8152 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation;
    private final class_1335 moveControl;
    private final class_1333 lookControl;
    private class_1309 target;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.navigation = new class_1408(this, world);
        this.moveControl = new class_1335(this);
        this.lookControl = new class_1333(this);
        if (world != null && !world.field_9236) method_5959();
    }

    /** Creates the mob's base attributes (MobEntity.createMobAttributes): follow range 16. */
    public static class_5132.class_5133 createMobAttributes() {
        return new class_5132.class_5133()
                .add(class_5134.field_23716)
                .add(class_5134.field_23719)
                .method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1335 method_5962() {
        return moveControl;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    /** Plumbing (getGoalSelector). */
    public class_1355 getGoalSelector() {
        return field_6201;
    }

    @Override
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
        if (aiDisabled) {
            navigation.method_6340();
        }
    }

    public boolean method_5987() {
        return aiDisabled;
    }

    public int method_5978() {
        return 40;
    }

    /** What happens when a player right-clicks this mob; nothing by default. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        // Minecraft handles leashes and spawn eggs before interactMob; here every click goes
        // straight to it.
        return method_5992(player, hand);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        class_1937 world = method_37908();
        if (world != null && !world.field_9236 && !aiDisabled && method_5805()) {
            tickNewAi();
        }
    }

    /** Plumbing (tickNewAi). */
    protected void tickNewAi() {
        if (target != null && !target.method_5805()) target = null;
        field_6201.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (aiDisabled) nbt.method_10556("NoAI", true);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        aiDisabled = nbt.method_10577("NoAI");
    }
}
