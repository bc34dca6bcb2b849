/*
 * Carries a block position and an aspect name over the network under the id utqi:filter_select.
 * CODEC writes pos, then aspectName, and rebuilds the record through its constructor, so sender
 * and receiver must share this one field order.
 */
package utqi.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record FilterSelectPayload(class_2338 pos, String aspectName) implements class_8710 {

    public static final class_8710.class_9154<FilterSelectPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "filter_select"));

    public static final class_9139<class_9129, FilterSelectPayload> CODEC =
            class_9139.method_56435(
                    class_2338.field_48404, FilterSelectPayload::pos,
                    class_9135.field_48554, FilterSelectPayload::aspectName,
                    FilterSelectPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
