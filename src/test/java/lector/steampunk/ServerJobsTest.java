package lector.steampunk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.Launcher;

class ServerJobsTest extends LoadedMod {
    private final ServerLevel level = new ServerLevel();

    private ServerPlayer player(double x, double y, double z, float yRot, float xRot) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        player.setYRot(yRot);
        player.setXRot(xRot);
        return player;
    }

    private static void wear(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(head));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(feet));
    }

    private static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) Launcher.tick(player);
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void fullSetGivesHasteOfItsWeakestPieceOnceASecond() {
        ServerPlayer player = player(0, 64, 0, 0, 0);
        wear(player, ModItems.DIAMOND_BRASS_GOGGLES.get(), ModItems.DIAMOND_BRASS_CHESTPLATE.get(),
                ModItems.DIAMOND_BRASS_LEGGINGS.get(), ModItems.DIAMOND_BRASS_BOOTS.get());
        tick(player, 19);
        assertNull(player.getEffect(MobEffects.DIG_SPEED));
        tick(player, 1);
        assertEquals(new MobEffectInstance(MobEffects.DIG_SPEED, 240, 1, true, false, true), player.getEffect(MobEffects.DIG_SPEED));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.BRASS_LEGGINGS.get()));
        tick(player, 20);
        assertEquals(0, player.getEffect(MobEffects.DIG_SPEED).amplifier());

        ServerPlayer missingPiece = player(0, 64, 0, 0, 0);
        wear(missingPiece, ModItems.BRASS_GOGGLES.get(), ModItems.BRASS_CHESTPLATE.get(),
                ModItems.BRASS_LEGGINGS.get(), ModItems.BRASS_BOOTS.get());
        missingPiece.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        tick(missingPiece, 20);
        assertNull(missingPiece.getEffect(MobEffects.DIG_SPEED));
    }

    @Test
    void sprintingOnTheGroundInSteampunkBootsPuffsSteam() {
        ServerPlayer player = player(0, 64, 0, 0, 0);
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.BRASS_BOOTS.get()));
        player.setSprinting(true);
        player.setOnGround(true);
        tick(player, 8);
        assertEquals(2, level.particles.size());
        ServerLevel.Particles puff = level.particles.get(0);
        assertEquals(ParticleTypes.CAMPFIRE_COSY_SMOKE, puff.type());
        assertEquals(2, puff.count());
        assertEquals(64.1, puff.at().y, 1e-9);
        player.setOnGround(false);
        tick(player, 8);
        assertEquals(2, level.particles.size());
    }

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE);
    }

    private int stone(int x1, int y1, int z1, int x2, int y2, int z2) {
        int count = 0;
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) if (level.getBlockState(new BlockPos(x, y, z)) == Blocks.STONE) count++;
        return count;
    }

    @Test
    void drillLookingDownMinesAFlat3x3AndLeavesWhatItCannotMine() {
        fill(-1, 59, -1, 1, 60, 1);
        level.setBlock(new BlockPos(1, 60, 0), Blocks.BEDROCK);
        level.setBlock(new BlockPos(-1, 60, 0), Blocks.DIRT);
        level.setBlock(new BlockPos(0, 60, 1), Blocks.OBSIDIAN);
        level.setBlock(new BlockPos(0, 60, -1), Blocks.AIR);
        ServerPlayer player = player(0.5, 61, 0.5, 0, 90);
        player.getInventory().items.set(0, new ItemStack(ModItems.STEAM_DRILL.get()));
        assertTrue(player.gameMode.destroyBlock(new BlockPos(0, 60, 0)));
        assertEquals(0, stone(-1, 60, -1, 1, 60, 1));
        assertEquals(9, stone(-1, 59, -1, 1, 59, 1));
        assertEquals(Blocks.BEDROCK, level.getBlockState(new BlockPos(1, 60, 0)));
        assertEquals(Blocks.DIRT, level.getBlockState(new BlockPos(-1, 60, 0)));
        assertEquals(Blocks.OBSIDIAN, level.getBlockState(new BlockPos(0, 60, 1)));
        assertEquals(List.of("Pistons hammer the rock apart.", "Mines a 3x3 area", "Sneak to mine a single block"),
                tooltip(ModItems.STEAM_DRILL.get()));
    }

    @Test
    void drillAtAWallMinesAnUprightPlaneUnlessSneakingOrAnotherTool() {
        fill(-1, 60, -1, 1, 62, 0);
        ServerPlayer player = player(0.5, 60, 3.5, 180, 0);
        player.getInventory().items.set(0, new ItemStack(ModItems.STEAM_DRILL.get()));
        player.gameMode.destroyBlock(new BlockPos(0, 61, 0));
        assertEquals(0, stone(-1, 60, 0, 1, 62, 0));
        assertEquals(9, stone(-1, 60, -1, 1, 62, -1));

        player.setShiftKeyDown(true);
        player.gameMode.destroyBlock(new BlockPos(0, 61, -1));
        assertEquals(8, stone(-1, 60, -1, 1, 62, -1));
        player.setShiftKeyDown(false);
        player.getInventory().items.set(0, new ItemStack(ModItems.STEAM_CANNON.get()));
        player.gameMode.destroyBlock(new BlockPos(0, 60, -1));
        assertEquals(7, stone(-1, 60, -1, 1, 62, -1));
    }

    private ServerPlayer gunner(int... canisters) {
        ServerPlayer player = player(0, 64, 0, 0, 0);
        player.getInventory().items.set(0, new ItemStack(ModItems.STEAM_CANNON.get()));
        for (int i = 0; i < canisters.length; i++) {
            player.getInventory().items.set(i + 1, new ItemStack(ModItems.STEAM_CANISTER.get(), canisters[i]));
        }
        return player;
    }

    private List<SteamShot> shots() {
        return level.entities.stream().filter(SteamShot.class::isInstance).map(SteamShot.class::cast).toList();
    }

    @Test
    void cannonUseFiresOneShotForOneCanister() {
        ServerPlayer player = gunner(2);
        Item cannon = ModItems.STEAM_CANNON.get();
        assertEquals(InteractionResult.CONSUME, cannon.use(level, player, InteractionHand.MAIN_HAND).result());
        assertEquals(1, player.getInventory().items.get(1).getCount());
        SteamShot shot = shots().get(0);
        assertEquals(SteamShot.DAMAGE, shot.damage());
        assertEquals(2.2, shot.getDeltaMovement().length(), 0.05);
        assertEquals(-0.22, player.getDeltaMovement().z, 1e-6);
        assertEquals(0.08, player.getDeltaMovement().y, 1e-6);
        assertEquals(List.of(SoundEvents.FIRE_EXTINGUISH), level.sounds);
        tick(player, 29);
        assertTrue(player.getCooldowns().isOnCooldown(cannon));
        tick(player, 1);
        assertFalse(player.getCooldowns().isOnCooldown(cannon));
        assertEquals(List.of("A pressure valve with a barrel.", "Shot: 9 damage, 1.5 s reload",
                "Hold attack to charge: 16 damage blast, 10 s reload", "Canisters: 1 per shot, 3 per charged shot"),
                tooltip(cannon));
    }

    @Test
    void cannonAmmoIsTakenAllOrNothingAndCreativeNeedsNone() {
        ServerPlayer empty = gunner();
        assertEquals(InteractionResult.FAIL, ModItems.STEAM_CANNON.get().use(level, empty, InteractionHand.MAIN_HAND).result());
        assertEquals(List.of(SoundEvents.LEVER_CLICK), level.sounds);
        assertTrue(shots().isEmpty());
        assertFalse(empty.getCooldowns().isOnCooldown(ModItems.STEAM_CANNON.get()));

        ServerPlayer short1 = gunner(1, 1);
        SteamCannonItem.fireCharged(short1);
        assertEquals(1, short1.getInventory().items.get(1).getCount());
        assertEquals(1, short1.getInventory().items.get(2).getCount());
        assertEquals(List.of(SoundEvents.LEVER_CLICK, SoundEvents.LEVER_CLICK), level.sounds);
        assertTrue(shots().isEmpty());

        ServerPlayer split = gunner(2, 5);
        SteamCannonItem.fireCharged(split);
        assertEquals(0, split.getInventory().items.get(1).getCount());
        assertEquals(4, split.getInventory().items.get(2).getCount());
        assertEquals(1, shots().size());

        ServerPlayer creative = gunner();
        creative.getAbilities().instabuild = true;
        ModItems.STEAM_CANNON.get().use(level, creative, InteractionHand.MAIN_HAND);
        assertEquals(2, shots().size());
    }

    @Test
    void shotHitsTheTargetForTheShooterThenPuffs() {
        ServerPlayer shooter = gunner(1);
        ServerPlayer target = player(0, 64, 5, 0, 0);
        level.addFreshEntity(target);
        ModItems.STEAM_CANNON.get().use(level, shooter, InteractionHand.MAIN_HAND);
        SteamShot shot = shots().get(0);
        for (int i = 0; i < 5 && !shot.isRemoved(); i++) Launcher.tick(shot);
        assertTrue(shot.isRemoved());
        assertEquals(20 - SteamShot.DAMAGE, target.getHealth());
        assertEquals(shooter, target.getLastDamageSource().entity());
        assertEquals(0.45, target.getDeltaMovement().z, 0.01);
        assertEquals(0.15, target.getDeltaMovement().y, 1e-6);
        assertTrue(level.particles.stream().anyMatch(p -> p.type().equals(ParticleTypes.CLOUD) && p.count() == 14));
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void chargedShotSmokesMoreHitsHarderAndExplodes() {
        ServerPlayer shooter = player(0, 64, 0, 0, 0);
        ServerPlayer target = player(0, 64, 4, 0, 0);
        level.addFreshEntity(target);
        SteamShot shot = new SteamShot(level, shooter);
        shot.setCharged(true);
        shot.shootFromRotation(shooter, 0, 0, 0, 3.0f, 0);
        Launcher.tick(shot);
        assertEquals(List.of(ParticleTypes.CAMPFIRE_COSY_SMOKE, ParticleTypes.SMALL_FLAME),
                level.particles.stream().map(ServerLevel.Particles::type).toList());
        assertEquals(5, level.particles.get(0).count());
        Launcher.tick(shot);
        assertTrue(shot.isRemoved());
        assertEquals(20 - SteamShot.CHARGED_DAMAGE, target.getHealth());
        assertEquals(0.9, target.getDeltaMovement().z, 1e-3);
        assertEquals(0.3, target.getDeltaMovement().y, 1e-6);
        assertEquals(1, level.explosions.size());
        assertEquals(1.8f, level.explosions.get(0).radius());
        assertEquals(Level.ExplosionInteraction.TNT, level.explosions.get(0).interaction());

        SteamShot atWall = new SteamShot(level, shooter);
        atWall.setCharged(true);
        level.setBlock(new BlockPos(0, 65, -2), Blocks.STONE);
        atWall.setDeltaMovement(new Vec3(0, 0, -1));
        Launcher.tick(atWall);
        Launcher.tick(atWall);
        assertEquals(2, level.explosions.size());
    }

    @Test
    void shotLivesSixtyTicksAndKeepsItsChargeThroughSaving() {
        ServerPlayer shooter = player(0, 64, 0, 0, -90);
        SteamShot shot = new SteamShot(level, shooter);
        shot.setCharged(true);
        level.addFreshEntity(shot);
        for (int i = 0; i < 60; i++) Launcher.tick(shot);
        assertFalse(shot.isRemoved());
        Launcher.tick(shot);
        assertTrue(shot.isRemoved());

        SteamShot loaded = new SteamShot(ModEntities.STEAM_SHOT.get(), level);
        loaded.load(shot.saveWithoutId(new CompoundTag()));
        assertEquals(SteamShot.CHARGED_DAMAGE, loaded.damage());
    }
}
