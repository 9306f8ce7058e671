// Stand-in for Minecraft's ThrowableProjectile: flies by its motion with gravity and hits what it reaches.
package net.minecraft.world.entity.projectile;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Entity {
    private static final Random RANDOM = new Random();
    private Entity owner;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        owner = shooter;
    }

    public Entity getOwner() {
        return owner;
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)),
                Math.cos(yaw) * Math.cos(pitch)).normalize();
        double spread = 0.0075 * inaccuracy;
        setDeltaMovement(direction.add(new Vec3(RANDOM.nextGaussian() * spread, RANDOM.nextGaussian() * spread,
                RANDOM.nextGaussian() * spread)).scale(speed));
    }

    // Checks the path of this tick's move in steps of at most 0.1 for a living entity, then a block.
    @Override
    public void tick() {
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        int steps = (int) Math.ceil(motion.length() / 0.1);
        BlockPos last = BlockPos.containing(from);
        HitResult hit = null;
        for (int i = 1; i <= steps && hit == null; i++) {
            Vec3 point = from.add(motion.scale(i / (double) steps));
            for (Entity entity : level().entities) {
                if (entity instanceof LivingEntity && entity != owner && Math.abs(point.x - entity.getX()) < 0.45
                        && Math.abs(point.z - entity.getZ()) < 0.45 && point.y > entity.getY() - 0.15
                        && point.y < entity.getY() + 1.95) {
                    hit = new EntityHitResult(entity);
                }
            }
            BlockPos pos = BlockPos.containing(point);
            if (hit == null && !level().getBlockState(pos).isAir()) {
                hit = new BlockHitResult(pos, Direction.fromDelta(last.x() - pos.x(), last.y() - pos.y(), last.z() - pos.z()));
            }
            last = pos;
        }
        if (hit != null) {
            onHit(hit);
        }
        setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
        setDeltaMovement(motion.scale(0.99).add(new Vec3(0, -getDefaultGravity(), 0)));
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
