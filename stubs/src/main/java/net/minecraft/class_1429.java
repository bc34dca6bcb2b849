// Stand-in for Minecraft's AnimalEntity (net.minecraft.entity.passive.AnimalEntity).
package net.minecraft;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A breedable mob. Fed its breeding item (or lovePlayer) it is "in love" for 600 ticks; its mate
 * goal walks to another in-love animal of the same class within 8 blocks and, after 60 ticks
 * close together, they have a baby (age -24000) and both wait 6000 ticks before breeding again.
 * The vanilla cow, sheep, pig and chicken are the nested classes below.
 */
public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** Plumbing: the base attributes of the vanilla animals. */
    static class_5132.class_5133 createAnimalAttributes(double maxHealth, double speed) {
        return class_1308.createMobAttributes()
                .method_26868(class_5134.field_23716, maxHealth)
                .method_26868(class_5134.field_23719, speed);
    }

    @Override
    protected void method_5959() {
        // The animals here get only the mate goal; Minecraft's cow, sheep, pig and chicken also
        // panic, follow tempting items and parents, wander and look around.
        field_6201.method_6277(2, new MateGoal(this, 1.0));
    }

    public abstract boolean method_6481(class_1799 stack);

    public boolean method_6479() {
        return loveTicks > 0;
    }

    public void method_6480(class_1657 player) {
        // The player is ignored here; Minecraft remembers the loving player and shows heart
        // particles.
        loveTicks = 600;
    }

    /** Plumbing (resetLoveTicks). */
    public void resetLoveTicks() {
        loveTicks = 0;
    }

    /** Plumbing (canBreedWith): another in-love animal of the same class. */
    public boolean canBreedWith(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** Plumbing (breed): spawns a baby of this type next to this animal. */
    public void breed(class_3218 world, class_1429 other) {
        class_1297 child = method_5864().method_5883(world);
        if (child instanceof class_1296 baby) {
            baby.setBreedingAge(-24000);
            baby.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
            world.method_8649(baby);
        }
        // Breeding spawns no experience orbs here, unlike Minecraft.
        setBreedingAge(6000);
        other.setBreedingAge(6000);
        resetLoveTicks();
        other.resetLoveTicks();
    }

    /** Feeding the breeding item: an adult that can breed falls in love, a baby grows by a tenth of the time it has left. */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            class_1937 world = method_37908();
            if (!world.field_9236 && method_5618() == 0 && !method_6479()) {
                if (!player.method_31549().field_7477) stack.method_7934(1);
                method_6480(player);
                return class_1269.field_5812;
            }
            if (isBaby()) {
                if (!player.method_31549().field_7477) stack.method_7934(1);
                if (!world.field_9236) setBreedingAge(method_5618() + (int) ((-method_5618() / 20) * 0.1F) * 20);
                return class_1269.method_29236(world.field_9236);
            }
            if (world.field_9236) return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("InLove", loveTicks);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        loveTicks = nbt.method_10550("InLove");
    }

    /** True when the stack's item id is one of the paths (minecraft namespace). */
    static boolean isItem(class_1799 stack, Set<String> paths) {
        if (stack.method_7960()) return false;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null && id.method_12836().equals("minecraft") && paths.contains(id.getPath());
    }

    /** Plumbing (AnimalMateGoal): walks to a mate and breeds after 60 ticks close together. */
    public static class MateGoal extends class_1352 {
        private final class_1429 animal;
        private final double speed;
        private class_1429 mate;
        private int timer;

        public MateGoal(class_1429 animal, double speed) {
            this.animal = animal;
            this.speed = speed;
            method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (!animal.method_6479()) return false;
            mate = findMate();
            return mate != null;
        }

        @Override
        public boolean method_6266() {
            return mate != null && mate.method_5805() && mate.method_6479() && timer < 60;
        }

        @Override
        public void method_6270() {
            mate = null;
            timer = 0;
        }

        @Override
        public void method_6268() {
            animal.method_5988().method_6226(mate, 10.0F, animal.method_5978());
            animal.method_5942().method_6335(mate, speed);
            timer++;
            if (timer >= 60 && animal.method_5858(mate) < 9.0 && animal.method_37908() instanceof class_3218 world) {
                animal.breed(world, mate);
            }
        }

        private class_1429 findMate() {
            List<? extends class_1429> list = animal.method_37908().method_8390(animal.getClass(),
                    animal.method_5829().method_1014(8.0), other -> animal.canBreedWith(other));
            class_1429 best = null;
            double bestDist = Double.MAX_VALUE;
            for (class_1429 other : list) {
                double d = animal.method_5858(other);
                if (d < bestDist) {
                    bestDist = d;
                    best = other;
                }
            }
            return best;
        }
    }

    /** Plumbing: the vanilla cow (breeds with wheat). */
    public static class Cow extends class_1429 {
        private static final Set<String> FOOD = Set.of("wheat");

        public Cow(class_1299<? extends Cow> type, class_1937 world) {
            super(type, world);
        }

        @Override
        public boolean method_6481(class_1799 stack) {
            return isItem(stack, FOOD);
        }
    }

    /** Plumbing: the vanilla sheep (breeds with wheat). */
    public static class Sheep extends class_1429 {
        private static final Set<String> FOOD = Set.of("wheat");

        public Sheep(class_1299<? extends Sheep> type, class_1937 world) {
            super(type, world);
        }

        @Override
        public boolean method_6481(class_1799 stack) {
            return isItem(stack, FOOD);
        }
    }

    /** Plumbing: the vanilla pig (breeds with carrots, potatoes, beetroots). */
    public static class Pig extends class_1429 {
        private static final Set<String> FOOD = Set.of("carrot", "potato", "beetroot");

        public Pig(class_1299<? extends Pig> type, class_1937 world) {
            super(type, world);
        }

        @Override
        public boolean method_6481(class_1799 stack) {
            return isItem(stack, FOOD);
        }
    }

    /** Plumbing: the vanilla chicken (breeds with seeds). */
    public static class Chicken extends class_1429 {
        private static final Set<String> FOOD = Set.of("wheat_seeds", "melon_seeds", "pumpkin_seeds",
                "beetroot_seeds", "torchflower_seeds", "pitcher_pod");

        public Chicken(class_1299<? extends Chicken> type, class_1937 world) {
            super(type, world);
        }

        @Override
        public boolean method_6481(class_1799 stack) {
            return isItem(stack, FOOD);
        }
    }
}
