package lector.steampunk;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** Item tags of the mod. */
public final class ModTags {
    /** Helmets that count as Create's engineer's goggles (see compat/CreateGoggles). */
    public static final TagKey<Item> GOGGLES =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(Steampunk.MODID, "goggles"));

    private ModTags() {}
}
