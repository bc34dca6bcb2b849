// Stand-in for Fabric API's PayloadTypeRegistry (net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry).
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codecs of payload types, by id, one registry per direction. */
public final class PayloadTypeRegistry<B extends class_9129> {
    /**
     * Only play registries exist here; Fabric API also has configuration-phase ones
     * (configurationC2S, configurationS2C).
     */
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("play C2S");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play S2C");

    private final String name;
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /**
     * Returns nothing here, whereas Fabric API's register returns the resulting payload type.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.containsKey(id.id())) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered (" + name + ")");
        }
        codecs.put(id.id(), codec);
    }

    // Plumbing: the codec registered for an id; throws when there is none, as sending would.
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> getCodec(class_8710.class_9154<T> id) {
        class_9139<? super B, ? extends class_8710> codec = codecs.get(id.id());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered (" + name + ")");
        }
        return (class_9139<? super B, T>) codec;
    }
}
