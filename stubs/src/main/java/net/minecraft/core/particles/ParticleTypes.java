// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain strings here; the real constants are particle type objects.
     */
    public static final String CAMPFIRE_COSY_SMOKE = "campfire_cosy_smoke";
    public static final String SMALL_FLAME = "small_flame";
    public static final String CLOUD = "cloud";
}
