// Stand-in for Fabric API's FabricDataGenerator (net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator).
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/** Collects the packs a data generator asks for; the stand-in generates no files. */
public class FabricDataGenerator {
    private final String modId;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() {
        return packs;
    }

    /** A pack of data providers (the stand-in keeps none). */
    public static class Pack {
    }
}
