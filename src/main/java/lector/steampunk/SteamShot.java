/*
 * A steam projectile with a plain and a charged mode. It flies with low gravity, trails smoke on
 * each server tick, and is removed after about three seconds or on its first hit. An entity hit
 * deals damage and knockback. Charged shots then explode, while plain ones burst into a cloud with
 * a hiss. The charged flag is kept in save data but is not among the synced data, so every effect
 * that depends on it runs on the server.
 */
package lector.steampunk;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SteamShot extends ThrowableProjectile {

    public static final float DAMAGE = 9.0f;
    public static final float CHARGED_DAMAGE = 16.0f;
    private static final float EXPLOSION_RADIUS = 1.8f;
    private static final int MAX_AGE = 60;

    /**
     * Set through setCharged after construction. It selects damage, knockback, particle counts and
     * whether the hit explodes.
     */
    private boolean charged;

    public SteamShot(EntityType<? extends SteamShot> type, Level level) {
        super(type, level);
    }

    public SteamShot(Level level, LivingEntity shooter) {
        super(ModEntities.STEAM_SHOT.get(), shooter, level);
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    public float damage() {
        return charged ? CHARGED_DAMAGE : DAMAGE;
    }

    /**
     * No fields are synced to clients.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Charged", charged);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.charged = tag.getBoolean("Charged");
    }

    @Override
    protected double getDefaultGravity() {
        // Only 0.01 of downward pull per tick, so the shot drops only slightly over its short
        // life.
        return 0.01;
    }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                    getX(), getY(), getZ(), charged ? 5 : 2, 0.08, 0.08, 0.08, 0.0);
            if (charged) {
                serverLevel.sendParticles(ParticleTypes.SMALL_FLAME,
                        getX(), getY(), getZ(), 2, 0.05, 0.05, 0.05, 0.0);
            }
            // tickCount > 60 removes the shot on its 61st tick, about three seconds at 20 ticks
            // per second.
            if (tickCount > MAX_AGE) {
                discard();
            }
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        target.hurt(damageSources().thrown(this, getOwner()), damage());
        // The push follows the normalised flight direction, so speed does not change it. A plain
        // shot flying along +X pushes (0.45, 0.15, 0), with a fixed upward lift in place of the
        // vertical part.
        Vec3 push = getDeltaMovement().normalize().scale(charged ? 0.9 : 0.45);
        target.push(push.x, charged ? 0.3 : 0.15, push.z);
    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit dispatches to onHitEntity or onHitBlock first, so damage lands before any
        // explosion.
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            if (charged) {
                // TNT interaction lets the 1.8-radius blast break blocks as well as hurt entities.
                serverLevel.explode(this, getX(), getY(), getZ(), EXPLOSION_RADIUS,
                        Level.ExplosionInteraction.TNT);
            } else {
                serverLevel.sendParticles(ParticleTypes.CLOUD,
                        getX(), getY(), getZ(), 14, 0.25, 0.25, 0.25, 0.03);
                serverLevel.playSound(null, getX(), getY(), getZ(),
                        SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.7f, 1.5f);
            }
            discard();
        }
    }
}
