// Stand-in for Minecraft's Registries: the ids of the registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceLocation ARMOR_MATERIAL = ResourceLocation.fromNamespaceAndPath("minecraft", "armor_material");
    public static final ResourceLocation BLOCK = ResourceLocation.fromNamespaceAndPath("minecraft", "block");
    public static final ResourceLocation CREATIVE_MODE_TAB = ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab");
    public static final ResourceLocation ENTITY_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "entity_type");
    public static final ResourceLocation ITEM = ResourceLocation.fromNamespaceAndPath("minecraft", "item");
}
