/*
 * Pairs each steam-powered armor set with its armor material holder, a durability multiplier and a
 * Haste amplifier, and builds the set's tooltip translation keys from its id. Each id string
 * matches the name its material is registered under in ModArmorMaterials.
 */
package lector.steampunk;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;

/** The two steam-powered armor sets. */
public enum ArmorTier {
    BRASS("brass", ModArmorMaterials.BRASS, 21, 0),
    DIAMOND_BRASS("diamond_brass", ModArmorMaterials.DIAMOND_BRASS, 37, 1);

    private final String id;
    private final Holder<ArmorMaterial> material;
    private final int durabilityMultiplier;
    private final int hasteAmplifier;

    ArmorTier(String id, Holder<ArmorMaterial> material, int durabilityMultiplier, int hasteAmplifier) {
        this.id = id;
        this.material = material;
        this.durabilityMultiplier = durabilityMultiplier;
        this.hasteAmplifier = hasteAmplifier;
    }

    public String id() { return id; }

    public Holder<ArmorMaterial> material() { return material; }

    public int durabilityMultiplier() { return durabilityMultiplier; }

    /** Haste amplifier for this tier (0 = Haste I, 1 = Haste II). */
    public int hasteAmplifier() { return hasteAmplifier; }

    /** Translation key helper: tooltip.steampunk.<id>.<suffix>. */
    public String tooltipKey(String suffix) {
        // For BRASS and the suffix "flavor" this yields tooltip.steampunk.brass.flavor.
        return "tooltip.steampunk." + id + "." + suffix;
    }
}
