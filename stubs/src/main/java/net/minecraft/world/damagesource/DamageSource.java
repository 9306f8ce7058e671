// Stand-in for Minecraft's DamageSource and DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity directEntity, Entity entity) {
    public static final class Sources {
        public DamageSource thrown(Entity projectile, Entity thrower) {
            return new DamageSource("thrown", projectile, thrower);
        }
    }
}
