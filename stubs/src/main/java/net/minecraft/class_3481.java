// Stand-in for Minecraft's BlockTags (net.minecraft.registry.tag.BlockTags).
package net.minecraft;

/** Block tags the mod uses, with their vanilla members. */
public final class class_3481 {
    /**
     * The member lists of these tags are fixed in code, unlike the game, where a tag key holds no
     * members and data packs fill them in at load.
     */
    private class_3481() {
    }

    /** LOGS: every log, wood, stem and hyphae, stripped or not. */
    public static final class_6862<class_2248> field_15475 = class_6862.of("block", "logs",
            "oak_log", "spruce_log", "birch_log", "jungle_log", "acacia_log", "dark_oak_log", "mangrove_log", "cherry_log",
            "oak_wood", "spruce_wood", "birch_wood", "jungle_wood", "acacia_wood", "dark_oak_wood", "mangrove_wood", "cherry_wood",
            "stripped_oak_log", "stripped_spruce_log", "stripped_birch_log", "stripped_jungle_log", "stripped_acacia_log",
            "stripped_dark_oak_log", "stripped_mangrove_log", "stripped_cherry_log",
            "stripped_oak_wood", "stripped_spruce_wood", "stripped_birch_wood", "stripped_jungle_wood", "stripped_acacia_wood",
            "stripped_dark_oak_wood", "stripped_mangrove_wood", "stripped_cherry_wood",
            "crimson_stem", "warped_stem", "crimson_hyphae", "warped_hyphae",
            "stripped_crimson_stem", "stripped_warped_stem", "stripped_crimson_hyphae", "stripped_warped_hyphae");

    /** DIRT. */
    public static final class_6862<class_2248> field_29822 = class_6862.of("block", "dirt",
            "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "moss_block", "mud",
            "muddy_mangrove_roots");
}
