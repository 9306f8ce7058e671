// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    public float xRot, yRot;
    public boolean shiftKeyDown, sprinting, onGround, hurtMarked;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder());
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    protected abstract void readAdditionalSaveData(CompoundTag tag);

    public void tick() {}
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return position.y + 1.62; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(new Vec3(x, y, z)); }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public boolean onGround() { return onGround; }
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isRemoved() { return removed; }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // Walks the look ray from the eyes; the face hit is the one the ray came through.
    public HitResult pick(double range, float partialTicks, boolean hitFluids) {
        // partialTicks and hitFluids are ignored, every non-air block counts as a full cube, and a
        // miss comes back as a plain HitResult, where Minecraft returns a BlockHitResult of type
        // MISS.
        Vec3 eye = new Vec3(getX(), getEyeY(), getZ()), look = getLookAngle();
        BlockPos last = BlockPos.containing(eye);
        for (double d = 0; d <= range; d += 0.01) {
            BlockPos pos = BlockPos.containing(eye.add(look.scale(d)));
            if (!pos.equals(last) && !level.getBlockState(pos).isAir()) return new BlockHitResult(pos, last.directionFrom(pos));
            last = pos;
        }
        return new HitResult();
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    /**
     * Writes only the subclass data, where Minecraft first saves position, motion, rotation and
     * other entity fields.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    public record DamageSource(Entity directEntity, Entity entity) {}

    public static class DamageSources {
        public DamageSource thrown(Entity projectile, Entity thrower) { return new DamageSource(projectile, thrower); }
    }
}
