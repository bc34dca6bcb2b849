// Stand-in for Minecraft's VariantHolder (net.minecraft.entity.VariantHolder).
package net.minecraft;

public interface class_7988<T> {
    T method_47827();
}
