// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents).
package net.minecraft;

/** The sounds the mod plays (two are registry entries, as in the game). */
public class class_3417 {
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_14826 = of("item.bottle.empty");
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_14834 = of("item.bucket.empty");
    public static final class_3414 field_15126 = of("item.bucket.fill");
    public static final class_3414 field_14982 = of("block.chest.open");
    public static final class_3414 field_14701 = of("block.dispenser.fail");
    public static final class_3414 field_14858 = of("entity.evoker.cast_spell");
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup");
    public static final class_3414 field_14660 = of("entity.fishing_bobber.splash");
    public static final class_3414 field_20614 = of("entity.generic.eat");
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_6880<class_3414> field_14793 = entry("block.note_block.bell");
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_3414 field_15026 = of("block.stone.break");
    public static final class_3414 field_14658 = of("block.stone.hit");
    public static final class_6880<class_3414> field_15015 = entry("ui.button.click");
    public static final class_3414 field_15008 = of("entity.villager.no");
    public static final class_3414 field_20671 = of("entity.villager.work_cartographer");
    public static final class_3414 field_14808 = of("block.wood.hit");

    /**
     * Makes a plain sound that no registry holds, unlike the game, whose SoundEvents registers
     * every sound in the sound event registry as it creates it.
     */
    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60656(path));
    }

    private static class_6880<class_3414> entry(String path) {
        class_3414 sound = of(path);
        return class_6880.of(sound, sound.getId());
    }
}
