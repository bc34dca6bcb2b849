/*
 * Contract for golems that carry a heart item: the heart stack, a bound chest position, a hauling
 * flag, and access to the same entity as an iron golem.
 */
package utqi.entity;

/**
 * 负责规范所有具备万能心脏（Golem Heart）功能的傀儡实体
 */
public interface IHeartCarrierGolem {
    net.minecraft.class_1799 getHeartStack();
    void setHeartStack(net.minecraft.class_1799 stack);

    net.minecraft.class_2338 getBoundChest();
    void setBoundChest(net.minecraft.class_2338 pos);

    boolean isHaulingMode();
    void setHaulingMode(boolean mode);

    net.minecraft.class_1439 asIronGolem();
}
