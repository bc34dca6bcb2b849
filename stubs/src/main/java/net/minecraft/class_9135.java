// Stand-in for Minecraft's PacketCodecs (net.minecraft.network.codec.PacketCodecs).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    /** STRING: UTF-8 with var-int length. */
    class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);

    /** toList: a var-int count, then each element. */
    static <B extends class_2540, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437(
                (buf, list) -> {
                    buf.method_10804(list.size());
                    for (V v : list) {
                        codec.encode(buf, v);
                    }
                },
                buf -> {
                    int size = buf.method_10816();
                    // The decoded count sizes the list unchecked; the game checks it and caps the
                    // initial capacity.
                    List<V> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        list.add(codec.decode(buf));
                    }
                    return list;
                });
    }
}
