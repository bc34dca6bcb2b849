/*
 * Sets up the common side when onInitialize runs. It registers network payloads and server
 * handlers, then a join listener that pushes saved progress to each connecting player, then a
 * right-click handler for golems, and finally blocks, items, entities, aspects, event handlers and
 * commands. Both listeners run only when their events fire, after onInitialize has returned.
 */
package utqi;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import utqi.aspect.AspectRegistry;
import utqi.block.ModBlocks;
import utqi.command.UtqiCommands;
import utqi.entity.BaseModGolemEntity;
import utqi.entity.CustomParrotEvents;
import utqi.entity.ModEntities;
import utqi.event.GolemPickaxeHandler;
import utqi.item.ForgeHeartItem;
import utqi.item.MasterHeartItem;
import utqi.item.ModItems;
import utqi.network.ModNetworks;
import utqi.world.GlobalProgressData;

public class Utqi implements ModInitializer {
    public static final String MOD_ID = "utqi";

    @Override
    public void onInitialize() {
        // Payloads are registered first because the join listener and the golem handler below both
        // send ModNetworks payloads.
        ModNetworks.registerPayloads();
        ModNetworks.registerServer();

        // Обработчик подключения
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();

            // Отправляем данные прогресса игроку из основного потока сервера
            server.execute(() -> {
                GlobalProgressData globalData = GlobalProgressData.get(player.method_51469());
                // Unlocked nodes and aspects go to the joining player alone, while the active node
                // goes through broadcastActiveNode with the whole server.
                ModNetworks.sendToPlayer(player, globalData.getUnlockedNodes());
                ModNetworks.broadcastActiveNode(server, globalData.getActiveNode());
                ModNetworks.sendAspectsToPlayer(player, globalData.getAspects(), globalData.getDiscoveredAspects());
            });
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Acts only when world.method_8608() is false, the hand is class_1268.field_5808 and
            // the target is a BaseModGolemEntity; anything else falls through to field_5811 at the
            // end.
            if (!world.method_8608() && hand == class_1268.field_5808 && entity instanceof BaseModGolemEntity golem) {
                // Needs an empty stack in that hand and a non-empty heart stack on the golem, and
                // the heart item must be a MasterHeartItem or ForgeHeartItem.
                if (player.method_5998(hand).method_7960() && !golem.getHeartStack().method_7960()) {
                    class_1792 currentHeart = golem.getHeartStack().method_7909();
                    if (currentHeart instanceof MasterHeartItem || currentHeart instanceof ForgeHeartItem) {
                        // Both outcomes return field_5812. With a bound chest, the client gets the
                        // golem's method_5628 id and its master targets for the screen; without
                        // one, the player only gets the red message.
                        if (golem.getBoundChest() != null) {
                            net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.send((class_3222) player,
                                    new ModNetworks.S2COpenMasterScreenPayload(golem.method_5628(), golem.getMasterTargets()));
                            return class_1269.field_5812;
                        } else {
                            player.method_7353(class_2561.method_43470("§cСначала привяжи голема к сундуку с помощью колокольчика!"), true);
                            return class_1269.field_5812;
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });
        ModBlocks.register();
        ModItems.register();
        ModEntities.initialize();
        AspectRegistry.init();
        GolemPickaxeHandler.register();
        CustomParrotEvents.register();
        UtqiCommands.register();
    }
}
