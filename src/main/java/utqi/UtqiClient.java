/*
 * Wires up the client side once at startup. It registers client networking and the aspect tooltip
 * handler, then a disconnect hook that wipes the GuideProgress statics, then screen factories for
 * four menu types. After that come entity renderers, block entity renderers, the jar's render
 * layer and item renderer, and a shoulder layer for one entity type. Nothing here draws anything
 * itself; each call only binds a type to the code that will handle it later.
 */
package utqi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_3929;
import net.minecraft.class_933;

import utqi.block.ModBlocks;
import utqi.client.AspectTooltipHandler;
import utqi.client.QuarryScreen;
import utqi.client.render.ArcaneWorkbenchRenderer;
import utqi.client.render.CustomParrotOnShoulderLayer;
import utqi.client.render.CustomParrotRenderer;
import utqi.client.render.JarBlockEntityRenderer;
import utqi.client.render.JarItemRenderer;
import utqi.client.render.MetalGolemRenderer;
import utqi.client.render.TableBlockEntityRenderer;
import utqi.client.render.WoodGolemRenderer;
import utqi.client.screen.AltarScreen;
import utqi.client.screen.ArcaneWorkbenchScreen;
import utqi.client.screen.TableScreen;
import utqi.entity.ModEntities;
import utqi.network.ModNetworks;

public class UtqiClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // ИНИЦИАЛИЗИРУЕМ СЕТЬ
        ModNetworks.registerClient();

        AspectTooltipHandler.register();

        // ==========================================
        // 0. ОЧИСТКА ПАМЯТИ ПРИ ВЫХОДЕ
        // ==========================================
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // GuideProgress holds static client copies of what the server's join handler sends:
            // unlocked nodes, active node, aspects and discovered aspects. Clearing them here
            // keeps one server's progress from showing after joining another, and ACTIVE_NODE is
            // put back to -1.
            utqi.progress.GuideProgress.DISCOVERED_ASPECTS.clear();
            utqi.progress.GuideProgress.ASPECTS.clear();
            utqi.progress.GuideProgress.UNLOCKED_NODES.clear();
            utqi.progress.GuideProgress.ACTIVE_NODE = -1;
        });

        // ==========================================
        // 1. РЕГИСТРАЦИЯ ОКОН (ЭКРАНОВ)
        // ==========================================
        class_3929.method_17542(ModBlocks.QUARRY_MENU_TYPE, QuarryScreen::new);
        class_3929.method_17542(ModBlocks.TABLE_MENU_TYPE, TableScreen::new);
        class_3929.method_17542(ModBlocks.ALTAR_MENU_TYPE, AltarScreen::new);
        class_3929.method_17542(ModBlocks.ARCANE_WORKBENCH_MENU_TYPE, ArcaneWorkbenchScreen::new); // Арканумы

        // ==========================================
        // 2. РЕГИСТРАЦИЯ РЕНДЕРОВ СУЩНОСТЕЙ (МОБОВ) 3D
        // ==========================================
        EntityRendererRegistry.register(ModEntities.WOOD_GOLEM, WoodGolemRenderer::new);
        EntityRendererRegistry.register(ModEntities.METAL_GOLEM, MetalGolemRenderer::new);
        EntityRendererRegistry.register(ModEntities.CUSTOM_PARROT, CustomParrotRenderer::new);
        // NETHER_PHANTOM reuses class_933 through an anonymous subclass whose only own change is
        // the texture; the other overrides take wider parameter types and cast down before calling
        // the class_933 versions.
        EntityRendererRegistry.register(ModEntities.NETHER_PHANTOM, context ->
                new class_933(context) {

                    @Override
                    public net.minecraft.class_2960 method_4090(net.minecraft.class_1593 entity) {

                        // Resolves to utqi:textures/entity/nether_phantom.png for every entity
                        // passed in.
                        return net.minecraft.class_2960.method_60655(utqi.Utqi.MOD_ID, "textures/entity/nether_phantom.png");
                    }

                    @Override
                    protected float method_55832(net.minecraft.class_1309 livingEntity) {

                        // This and the overloads below cast to class_1308 or class_1593 before
                        // delegating, so they would throw ClassCastException if given an entity of
                        // any other type.
                        return super.method_55833((net.minecraft.class_1308) livingEntity);
                    }

                    @Override
                    protected boolean method_4055(net.minecraft.class_1309 livingEntity) {
                        return super.method_4071((net.minecraft.class_1308) livingEntity);
                    }

                    @Override
                    public net.minecraft.class_2960 method_3931(net.minecraft.class_1297 entity) {

                        // Forwards to method_4090, so both texture lookups give the same path.
                        return method_4090((net.minecraft.class_1593) entity);
                    }

                    @Override
                    protected float method_55831(net.minecraft.class_1297 entity) {
                        return super.method_55833((net.minecraft.class_1308) entity);
                    }

                    @Override
                    protected boolean method_3921(net.minecraft.class_1297 entity) {
                        return super.method_4071((net.minecraft.class_1308) entity);
                    }

                });
        // ==========================================
        // 3. РЕГИСТРАЦИЯ РЕНДЕРЕРОВ БЛОКОВ (ТРАНСФОРМИРУЮЩИХ В МОДЕЛИ)
        // ==========================================

        net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry.register(ModBlocks.ARCANE_WORKBENCH_ENTITY_TYPE, ArcaneWorkbenchRenderer::new);
        net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry.register(ModBlocks.TABLE_ENTITY_TYPE, TableBlockEntityRenderer::new);
        net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry.register(ModBlocks.JAR_ENTITY_TYPE, JarBlockEntityRenderer::new);
        // JAR is put on the class_1921.method_23583() layer, and its item, taken from method_8389,
        // is drawn by one shared JarItemRenderer instance.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.JAR, net.minecraft.class_1921.method_23583());
        BuiltinItemRendererRegistry.INSTANCE.register(ModBlocks.JAR.method_8389(), new JarItemRenderer());
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            // The pattern match limits the layer to class_1299.field_6097 and binds the class_922
            // renderer, which is cast to class_3883 as the layer's parent; renderers of other
            // types get nothing added.
            if (entityType == net.minecraft.class_1299.field_6097 && entityRenderer instanceof net.minecraft.class_922<?, ?> parent) {
                registrationHelper.register(new CustomParrotOnShoulderLayer(
                        (net.minecraft.class_3883) parent,
                        context.method_32170()
                ));
            }
        });
        // Reached only after every registration above has run without throwing.
        System.out.println("[utqi] Клиентская часть загружена!");
    }
}
