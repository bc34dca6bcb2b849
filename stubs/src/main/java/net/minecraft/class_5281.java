// Stand-in for Minecraft's StructureWorldAccess (net.minecraft.world.StructureWorldAccess).
package net.minecraft;

public interface class_5281 extends class_1936 {
}
