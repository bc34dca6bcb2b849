// Stand-in for Minecraft's PhantomEntity (net.minecraft.entity.mob.PhantomEntity).
package net.minecraft;

import java.util.EnumSet;

/**
 * The phantom: a flying monster. Its one goal (plain, instead of the circling swoop) flies
 * straight at the nearest survival player within 64 blocks, attacks when within reach, then
 * waits 40 ticks before the next attack.
 */
public class class_1593 extends class_1308 implements class_1569 {
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new SwoopAttackGoal(this));
    }

    /** Plumbing: flies at the nearest survival player and attacks it. */
    public static class SwoopAttackGoal extends class_1352 {
        private final class_1593 phantom;
        private class_1657 target;
        private int cooldown;

        public SwoopAttackGoal(class_1593 phantom) {
            this.phantom = phantom;
            method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        }

        private static boolean canTarget(class_1297 e) {
            return e instanceof class_1657 p && p.method_5805() && !p.method_7337() && !p.method_7325();
        }

        @Override
        public boolean method_6264() {
            target = phantom.method_37908().method_8604(phantom.method_23317(), phantom.method_23318(), phantom.method_23321(),
                    64.0, SwoopAttackGoal::canTarget);
            return target != null;
        }

        @Override
        public boolean method_6266() {
            return target != null && canTarget(target) && target.method_24516(phantom, 64.0);
        }

        @Override
        public void method_6269() {
            phantom.method_5980(target);
        }

        @Override
        public void method_6270() {
            phantom.method_5980(null);
            phantom.method_5942().method_6340();
            target = null;
        }

        @Override
        public void method_6268() {
            phantom.method_5988().method_6226(target, 30.0F, 30.0F);
            if (cooldown > 0) {
                cooldown--;
                return;
            }
            phantom.method_5942().method_6335(target, 1.0);
            if (phantom.method_5829().method_1014(0.5).method_994(target.method_5829())) {
                phantom.method_6121(target);
                phantom.method_5942().method_6340();
                cooldown = 40;
            }
        }
    }
}
