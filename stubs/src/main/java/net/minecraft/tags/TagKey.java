// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * The registry is a ResourceLocation in this stub, not a ResourceKey as in Minecraft.
 */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceLocation registry, ResourceLocation location) { return new TagKey<>(registry, location); }
}
