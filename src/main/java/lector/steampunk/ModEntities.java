/*
 * Registers the entity type for the steam cannon's projectile, created through SteamShot's
 * constructor with a 0.3 by 0.3 hitbox.
 */
package lector.steampunk;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "steampunk");

    public static final DeferredHolder<EntityType<?>, EntityType<SteamShot>> STEAM_SHOT =
            ENTITIES.register("steam_shot", () -> EntityType.Builder.<SteamShot>of(SteamShot::new, MobCategory.MISC)
                    .sized(0.3f, 0.3f)
                    .clientTrackingRange(6)
                    .updateInterval(2)
                    .build("steam_shot"));
}
