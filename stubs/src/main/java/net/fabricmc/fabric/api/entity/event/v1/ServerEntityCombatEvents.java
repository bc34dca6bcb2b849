// Stand-in for Fabric API's ServerEntityCombatEvents (net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityCombatEvents {
    /** Fired on the server after an entity killed another (living) entity. */
    public static final Event<AfterKilledOtherEntity> AFTER_KILLED_OTHER_ENTITY = EventFactory.createArrayBacked(
            AfterKilledOtherEntity.class, listeners -> (world, entity, killedEntity) -> {
                for (AfterKilledOtherEntity listener : listeners) {
                    listener.afterKilledOtherEntity(world, entity, killedEntity);
                }
            });

    private ServerEntityCombatEvents() {
    }

    @FunctionalInterface
    public interface AfterKilledOtherEntity {
        void afterKilledOtherEntity(class_3218 world, class_1297 entity, class_1309 killedEntity);
    }
}
