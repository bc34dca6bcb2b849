// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;

/**
 * The one client: its world and player, the open screen, a task queue and the (recording)
 * renderers. The window is 1920x1080 at GUI scale 3, so screens are 640x360.
 */
public class class_310 extends ReentrantBlockableEventLoop<Runnable> {
    public static final int SCREEN_WIDTH = 640;
    public static final int SCREEN_HEIGHT = 360;

    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;

    public final class_327 textRenderer = new class_327();
    public final class_5599 entityModelLoader = new class_5599();
    public final class_918 itemRenderer = new class_918();
    public final class_759 heldItemRenderer = new class_759(itemRenderer);
    public final class_776 blockRenderManager = new class_776();
    public final class_1144 soundManager = new class_1144();


    /** Textures of the render layers asked for in world frames, in order (public: runs read them). */
    public final List<class_2960> renderedTextures = new ArrayList<>();
    private final Map<class_1299<?>, class_897<?>> entityRenderers = new HashMap<>();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();

    /** Creates the client and makes it the instance (public: standin creates it). */
    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }


    /** Closes the open screen (removed()) and opens the new one at 640x360 (init()). */
    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        field_1755 = screen;
        if (old != null) {
            old.removed();
        }
        // A null screen just clears it; Minecraft's client opens the title screen instead when
        // there is no world.
        if (screen != null) {
            screen.init(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    /**
     * One client pass of the game loop (public: the standin loop calls it each tick): mirrors the
     * server player into the client player and copies the server handler's contents into the
     * client's open handler; closes the handled screen whose server handler was closed.
     */
    public void syncFromServer() {
        if (field_1724 == null) {
            return;
        }
        field_1724.syncFromServer();
        if (field_1755 instanceof class_465<?> screen
                && field_1724.serverHandler(screen.getScreenHandler().syncId) == null) {
            method_1507(null);
        }
    }

    /**
     * Draws the open screen into a fresh recording DrawContext with the mouse at (mouseX, mouseY)
     * and returns it (public: runs read what a screen shows).
     */
    public class_332 renderScreen(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }

    /**
     * One world frame (public: runs call it): the renderer of every entity and block entity within
     * 64 blocks of the player draws it, the player included (as in third person). Renderers are
     * made on first use; living ones get their Fabric feature layers then.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderFrame(float tickDelta) {
        class_4588 discard = new class_4588() {
        };
        class_4597 buffers = layer -> {
            if (layer.getTexture() != null) renderedTextures.add(layer.getTexture());
            return discard;
        };
        class_4587 matrices = new class_4587();
        List<class_1297> entities = new ArrayList<>(field_1687.getEntities());
        entities.removeIf(e -> e instanceof class_1657 || e.method_5858(field_1724) > 64 * 64);
        entities.add(field_1724);
        for (class_1297 entity : entities) {
            class_897 renderer = entityRenderers.computeIfAbsent(entity.method_5864(), this::createEntityRenderer);
            if (renderer != null) {
                matrices.method_22903();
                matrices.method_22904(entity.method_23317() - field_1724.method_23317(), entity.method_23318() - field_1724.method_23318(), entity.method_23321() - field_1724.method_23321());
                renderer.render(entity, entity.method_36454(), tickDelta, matrices, buffers, class_4608.field_21444);
                matrices.method_22909();
            }
        }
        for (class_2338 pos : field_1687.getServerWorld().getBlockEntityPositions()) {
            if (pos.squaredDistanceTo(field_1724.method_23317(), field_1724.method_23318(), field_1724.method_23321()) > 64 * 64) continue;
            class_2586 blockEntity = field_1687.method_8321(pos);
            class_827 renderer = blockEntityRenderers.computeIfAbsent(blockEntity.getType(), type -> {
                class_5614 factory = BlockEntityRendererRegistry.get(type);
                return factory == null ? null : factory.create(new class_5614.class_5615(this));
            });
            if (renderer != null) {
                matrices.method_22903();
                matrices.method_22904(pos.method_10263() - field_1724.method_23317(), pos.method_10264() - field_1724.method_23318(), pos.method_10260() - field_1724.method_23321());
                renderer.method_3569(blockEntity, tickDelta, matrices, buffers, class_4608.field_21444, class_4608.field_21444);
                matrices.method_22909();
            }
        }
    }

    /** The registered renderer of a type (the player's: a plain player renderer); fires the feature callback for living ones. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class_897<?> createEntityRenderer(class_1299<?> type) {
        class_5617.class_5618 context = new class_5617.class_5618(this);
        class_5617 factory = type == class_1299.field_6097 ? PlayerRenderer::new : EntityRendererRegistry.get(type);
        class_897<?> renderer = factory == null ? null : factory.create(context);
        if (renderer instanceof class_922 living) {
            LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) type, renderer,
                    living::method_4046, context);
        }
        return renderer;
    }

    /** Plain player renderer: player model and the default skin. */
    static class PlayerRenderer extends class_922<class_742, class_591<class_742>> {
        PlayerRenderer(class_5617.class_5618 context) {
            super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5F);
        }

        @Override
        public class_2960 method_3931(class_742 player) {
            return class_2960.method_60656("textures/entity/player/wide/steve.png");
        }
    }
}
