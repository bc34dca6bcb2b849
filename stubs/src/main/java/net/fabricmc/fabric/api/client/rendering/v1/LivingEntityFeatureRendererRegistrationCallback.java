// Stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback (net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3887;
import net.minecraft.class_583;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/** Fired when a living entity renderer (class_922) is created, so listeners can add feature renderers to it. */
@FunctionalInterface
public interface LivingEntityFeatureRendererRegistrationCallback {
    Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = EventFactory.createArrayBacked(
            LivingEntityFeatureRendererRegistrationCallback.class,
            listeners -> (entityType, entityRenderer, registrationHelper, context) -> {
                for (LivingEntityFeatureRendererRegistrationCallback listener : listeners) {
                    listener.registerRenderers(entityType, entityRenderer, registrationHelper, context);
                }
            });

    // The renderer is typed as EntityRenderer (Fabric: LivingEntityRenderer) so that the mod's
    // "instanceof LivingEntityRenderer" pattern compiles on Java 17.
    void registerRenderers(class_1299<? extends class_1309> entityType, class_897<?> entityRenderer,
                           RegistrationHelper registrationHelper, class_5617.class_5618 context);

    /** Adds a feature renderer to the renderer being set up. */
    interface RegistrationHelper {
        <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> featureRenderer);
    }
}
