// Stand-in for Fabric API's DataGeneratorEntrypoint (net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint).
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
