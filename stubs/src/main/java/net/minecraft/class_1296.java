// Stand-in for Minecraft's PassiveEntity (net.minecraft.entity.passive.PassiveEntity).
package net.minecraft;

/** A mob with a breeding age: below 0 a baby growing up, above 0 cooling down after breeding. */
public abstract class class_1296 extends class_1308 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public int method_5618() {
        return breedingAge;
    }

    /** Plumbing (setBreedingAge). */
    public void setBreedingAge(int age) {
        this.breedingAge = age;
    }

    /** Plumbing (isBaby). */
    public boolean isBaby() {
        return breedingAge < 0;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        class_1937 world = method_37908();
        if (world != null && !world.field_9236 && method_5805()) {
            if (breedingAge < 0) breedingAge++;
            else if (breedingAge > 0) breedingAge--;
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only Age is written; Minecraft also writes ForcedAge.
        nbt.method_10569("Age", breedingAge);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        breedingAge = nbt.method_10550("Age");
    }
}
