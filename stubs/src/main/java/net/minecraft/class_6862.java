// Stand-in for Minecraft's TagKey (net.minecraft.registry.tag.TagKey).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tag: its registry, id and member ids. Vanilla data is not shipped, so the vanilla members the
 * mod's checks need are listed where the tag is declared (BlockTags, ItemTags, FluidTags).
 */
public final class class_6862<T> {
    private final class_2960 registry;
    private final class_2960 id;
    private final Set<class_2960> members = new LinkedHashSet<>();

    private class_6862(class_2960 registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /** Plumbing: a tag of the given registry (e.g. "block") with vanilla member paths. */
    public static <T> class_6862<T> of(String registry, String path, String... memberPaths) {
        class_6862<T> tag = new class_6862<>(class_2960.method_60656(registry), class_2960.method_60656(path));
        // Members are fixed here; in Minecraft data packs fill tags.
        for (String m : memberPaths) tag.members.add(class_2960.parse(m));
        return tag;
    }

    /** Plumbing: is the value with this id a member? */
    public boolean contains(class_2960 memberId) {
        return memberId != null && members.contains(memberId);
    }

    /** Plumbing: is this registered value a member? */
    public boolean contains(class_2378<T> reg, T value) {
        return contains(reg.method_10221(value));
    }

    @Override
    public String toString() {
        return "TagKey[" + registry + " / " + id + "]";
    }
}
