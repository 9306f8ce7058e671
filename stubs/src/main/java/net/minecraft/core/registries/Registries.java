// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    /**
     * Bare ids here, where the real constants are typed registry keys.
     */
    public static final ResourceLocation ARMOR_MATERIAL = id("armor_material"), BLOCK = id("block"),
            CREATIVE_MODE_TAB = id("creative_mode_tab"), ENTITY_TYPE = id("entity_type"), ITEM = id("item");

    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("minecraft", path); }
}
