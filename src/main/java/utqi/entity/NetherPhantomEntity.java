/*
 * Phantom that grabs a player on its first eligible hit instead of damaging them. For up to 100
 * ticks, the server keeps pinning the player just below the phantom as it is forced upward, with
 * fall tracking reset and flight enabled. The grab ends when time runs out, when the player dies
 * or drifts more than 12 blocks away, or when the phantom is removed. Flight is then switched off,
 * the player is flung downward, and a 200-tick cooldown starts. Hits on other targets, or during
 * cooldown or an active grab, use the normal attack.
 */
package utqi.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class NetherPhantomEntity extends class_1593 {

    private static final int MAX_LIFT_TIME = 100; // 拖拽5秒
    private static final int COOLDOWN_TIME = 200; // 冷却10秒

    private int liftTicks = 0;
    private int grabCooldown = 0;
    /**
     * Holds one player at a time; while it is non-null, new grabs are blocked.
     */
    private class_1657 grabbedPlayer = null;

    public NetherPhantomEntity(class_1299<? extends class_1593> entityType, class_1937 level) {
        super(entityType, level);
    }


    @Override
    public boolean method_5863() {
        return this.method_5805();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0) // 20血
                .method_26868(class_5134.field_23721, 2.0);  // 2伤害
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // 如果攻击的是玩家，且处于无CD状态，则进入抓取流程
        if (target instanceof class_1657 player) {
            // The hit counts as landed but deals no damage; the lifting itself happens in
            // method_5773.
            if (this.grabCooldown <= 0 && this.grabbedPlayer == null) {
                this.grabbedPlayer = player;
                this.liftTicks = 0;
                return true; // 命中
            }
        }
        return super.method_6121(target);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Grab state is kept only on the server; the client just sees the resulting movement.
        if (this.method_37908().field_9236) return;

        if (grabCooldown > 0) grabCooldown--;

        if (grabbedPlayer != null) {
            // 校验状态：玩家是否没死、且和幻翼距离别太远
            if (!grabbedPlayer.method_5805() || grabbedPlayer.method_5858(this) > 144.0) {
                releasePlayer();
                return;
            }

            // Counting starts at 0 and the hundredth tick reaches 100, which takes the release
            // branch, so the player is lifted for 99 ticks.
            liftTicks++;

            if (liftTicks < MAX_LIFT_TIME) {
                // A. 强制向上漂移
                this.method_18799(new class_243(0, 0.4, 0));

                // B. 骑乘位移同步
                class_243 ridePos = this.method_19538().method_1031(0.0, -0.7, 0.0);
                // The player is placed 0.7 below the phantom every tick instead of riding it, so
                // they follow its upward drift.
                grabbedPlayer.method_5859(ridePos.field_1352, ridePos.field_1351, ridePos.field_1350);

                // C. 坠落伤害重置
                grabbedPlayer.method_18799(class_243.field_1353);
                grabbedPlayer.field_6017 = 0;
                grabbedPlayer.field_6212 = 0;
                grabbedPlayer.field_6227 = 0;

                grabbedPlayer.field_6250 = 0;

                // D. 飞行状态强制同步 (确保他在空中"飞"而不是"落")
                grabbedPlayer.method_31549().field_7478 = true; // 允许飞行
                grabbedPlayer.method_31549().field_7479 = true; // 开启飞行状态
                // 通知客户端更新 ability
                grabbedPlayer.method_7355();

            } else {
                // 时间到，解绑
                releasePlayer();
            }
        } else {
            liftTicks = 0;
        }
    }

    // 释放玩家的独立逻辑
    private void releasePlayer() {
        // Also runs with no grabbed player, as on removal; the cooldown and counter are reset
        // either way.
        if (this.grabbedPlayer != null) {
            // 1. 恢复飞行状态
            this.grabbedPlayer.method_31549().field_7478 = false;
            this.grabbedPlayer.method_31549().field_7479 = false;
            this.grabbedPlayer.method_7355(); // 同步恢复状态

            // 2. 赋予一点掉落速度
            this.grabbedPlayer.method_18799(new class_243(
                    this.field_5974.method_43057() * 0.2 - 0.1, // 稍微随机点方向
                    -1.2, // 给一个较快的下落速度，模拟脱手
                    this.field_5974.method_43057() * 0.2 - 0.1
            ));

            this.grabbedPlayer.field_6007 = true; // 同步速度到客户端

            this.grabbedPlayer = null;
        }

        // 3. 进入冷却
        this.grabCooldown = COOLDOWN_TIME;
        this.liftTicks = 0;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // Releasing on removal stops a player from being left with flight switched on after the
        // phantom disappears.
        this.releasePlayer();
    }
}
