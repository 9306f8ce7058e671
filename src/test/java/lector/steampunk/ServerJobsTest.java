/*
 * Exercises server-side behaviour by calling Launcher.tick on players and shots in one ServerLevel
 * per test instance, and reads the results from what that level records: particles, sounds,
 * explosions, entities and blocks. It covers the full-set Haste effect, steam puffs from boots,
 * the drill's 3x3 mining, the cannon's canister use, recoil and cooldowns, and the shot's hit,
 * explosion, lifetime and saving. The player helper sets a player at x 0.5, y 64 with the given
 * items from slot 0 on. drill rebuilds the same wall before each break, so calls on one level do
 * not see each other's damage.
 */
package lector.steampunk;

import static lector.steampunk.ModItems.*;
import static net.minecraft.world.effect.MobEffects.DIG_SPEED;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.Launcher;

class ServerJobsTest extends LoadedMod {
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty level.
     */
    final ServerLevel level = new ServerLevel();

    /**
     * Items fill slots 0 upward, so the first item is the one the tests hold.
     */
    ServerPlayer player(double z, float yRot, float xRot, Item... items) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, z);
        player.yRot = yRot;
        player.xRot = xRot;
        for (int i = 0; i < items.length; i++) player.getInventory().items.set(i, new ItemStack(items[i]));
        return player;
    }

    static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) Launcher.tick(player);
    }

    @Test
    void fullSetGivesHasteOfItsWeakestPieceOnceASecond() {
        ServerPlayer player = player(0, 0, 0);
        Item[] set = {DIAMOND_BRASS_GOGGLES.get(), DIAMOND_BRASS_CHESTPLATE.get(), DIAMOND_BRASS_LEGGINGS.get(), DIAMOND_BRASS_BOOTS.get()};
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) player.setItemSlot(slots[i], new ItemStack(set[i]));
        // Haste is applied once every 20 ticks: nothing after 19 ticks, then on the 20th Haste II
        // (amplifier 1) for 240 ticks, ambient and without particles.
        tick(player, 19);
        assertNull(player.effects.get(DIG_SPEED));
        tick(player, 1);
        assertEquals(new MobEffectInstance(DIG_SPEED, 240, 1, true, false, true), player.effects.get(DIG_SPEED));
        // Swapping one piece for plain brass drops the set to its weakest tier, amplifier 0.
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(BRASS_LEGGINGS.get()));
        tick(player, 20);
        assertEquals(0, player.effects.get(DIG_SPEED).amplifier());
        // With the effect cleared and the chest slot empty, the set is incomplete and nothing
        // comes back.
        player.effects.clear();
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        tick(player, 20);
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void sprintingOnTheGroundInSteampunkBootsPuffsSteam() {
        ServerPlayer player = player(0, 0, 0);
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(BRASS_BOOTS.get()));
        player.sprinting = player.onGround = true;
        // Four ticks of sprinting on the ground give one puff of two smoke particles at y 64.1; in
        // the air no further puff follows.
        tick(player, 4);
        assertEquals(List.of(new ServerLevel.Particles(ParticleTypes.CAMPFIRE_COSY_SMOKE, 64.1, 2)), level.particles);
        player.onGround = false;
        tick(player, 4);
        assertEquals(1, level.particles.size());
    }

    /** Stone over x and y from -1 to 1 at z 0 and -1; returns how many of each row are left after the breaks. */
    List<Long> drill(ServerPlayer player, BlockPos... breaks) {
        // Row z 0 starts with 8 non-air blocks (stone, bedrock, dirt, obsidian and one air), and
        // row z -1 with 9 stone; the result lists row z 0 first.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) for (int z = -1; z <= 0; z++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE);
        level.setBlock(new BlockPos(1, 64, 0), Blocks.BEDROCK);
        level.setBlock(new BlockPos(-1, 64, 0), Blocks.DIRT);
        level.setBlock(new BlockPos(1, 66, 0), Blocks.OBSIDIAN);
        level.setBlock(new BlockPos(-1, 66, 0), Blocks.AIR);
        for (BlockPos pos : breaks) player.gameMode.destroyBlock(pos);
        return List.of(0, -1).stream().map(z -> List.of(-1, 0, 1).stream().flatMap(x -> List.of(64, 65, 66).stream()
                .map(y -> level.getBlockState(new BlockPos(x, y, z)))).filter(b -> b != Blocks.AIR).count()).toList();
    }

    @Test
    void drillMinesTheThreeByThreePlaneOfTheFaceLookedAt() {
        // Yaw 180 faces north, so breaking (0, 65, 0) clears the x-y plane of row z 0: 8 blocks,
        // minus the bedrock, dirt and obsidian that stay, leaves 3, and row z -1 keeps 9.
        assertEquals(List.of(3L, 9L), drill(player(3.5, 180, 0, STEAM_DRILL.get()), new BlockPos(0, 65, 0)));
        assertEquals(List.of(Blocks.BEDROCK, Blocks.DIRT, Blocks.OBSIDIAN), List.of(level.getBlockState(new BlockPos(1, 64, 0)),
                level.getBlockState(new BlockPos(-1, 64, 0)), level.getBlockState(new BlockPos(1, 66, 0))));
        // Looking down at the top of the wall: a flat ring over both rows.
        ServerPlayer above = player(0.5, 0, 90, STEAM_DRILL.get());
        above.setPos(0.5, 67, 0.5);
        // The plane is x-z at y 66: row z 0 loses only the stone at (0, 66, 0), leaving 7 with the
        // obsidian kept, and row z -1 loses its 3 top stones, leaving 6.
        assertEquals(List.of(7L, 6L), drill(above, new BlockPos(0, 66, 0)));
        assertEquals(List.of("Pistons hammer the rock apart.", "Mines a 3x3 area", "Sneak to mine a single block"), Launcher.tooltip(STEAM_DRILL.get()));
    }

    @Test
    void sneakingOrAnotherToolBreaksOneBlock() {
        ServerPlayer player = player(3.5, 180, 0, STEAM_CANNON.get());
        // Holding the cannon breaks only (0, 65, 0), leaving 7 of 8; a sneaking drill gives the
        // same count.
        assertEquals(List.of(7L, 9L), drill(player, new BlockPos(0, 65, 0)));
        player.getInventory().items.set(0, new ItemStack(STEAM_DRILL.get()));
        player.shiftKeyDown = true;
        assertEquals(List.of(7L, 9L), drill(player, new BlockPos(0, 65, 0)));
    }

    /**
     * The cannon goes in slot 0 and canister stacks go in slots 1 onward, which the canisters
     * helper reads as slots 1 and 2.
     */
    ServerPlayer gunner(int... canisters) {
        ServerPlayer player = player(0.5, 0, 0, STEAM_CANNON.get());
        for (int i = 0; i < canisters.length; i++) player.getInventory().items.set(i + 1, new ItemStack(STEAM_CANISTER.get(), canisters[i]));
        return player;
    }

    List<SteamShot> shots() { return level.entities.stream().filter(SteamShot.class::isInstance).map(SteamShot.class::cast).toList(); }

    String use(ServerPlayer player) { return STEAM_CANNON.get().use(level, player, InteractionHand.MAIN_HAND).result(); }

    List<Integer> canisters(ServerPlayer player) { return List.of(player.getInventory().items.get(1).getCount(), player.getInventory().items.get(2).getCount()); }

    @Test
    void cannonUseFiresOneShotForOneCanister() {
        ServerPlayer player = gunner(2, 0);
        // A plain shot takes one canister and deals 9 damage at about 2.2 speed, pushes the
        // shooter back 0.22 along z and up 0.08, and plays the extinguish sound.
        assertEquals(InteractionResultHolder.CONSUME, use(player));
        assertEquals(List.of(1, 0), canisters(player));
        assertEquals(9, shots().get(0).damage());
        assertEquals(2.2, shots().get(0).getDeltaMovement().length(), 0.05);
        assertEquals(-0.22, player.getDeltaMovement().z, 1e-6);
        assertEquals(0.08, player.getDeltaMovement().y, 1e-6);
        assertEquals(List.of(SoundEvents.FIRE_EXTINGUISH), level.sounds);
        // The plain cooldown is 30 ticks, the 1.5 s in the tooltip; the charged 200 ticks give its
        // 10 s.
        tick(player, 29);
        assertTrue(player.getCooldowns().isOnCooldown(STEAM_CANNON.get()));
        tick(player, 1);
        assertFalse(player.getCooldowns().isOnCooldown(STEAM_CANNON.get()));
        assertEquals(List.of("A pressure valve with a barrel.", "Shot: 9 damage, 1.5 s reload",
                "Hold attack to charge: 16 damage blast, 10 s reload", "Canisters: 1 per shot, 3 per charged shot"), Launcher.tooltip(STEAM_CANNON.get()));
    }

    @Test
    void cannonTakesCanistersAllOrNothingAndCreativeNeedsNone() {
        ServerPlayer empty = gunner(), short1 = gunner(1, 1), split = gunner(2, 5), creative = gunner();
        // With no canisters use fails and starts no cooldown.
        assertEquals(InteractionResultHolder.FAIL, use(empty));
        assertFalse(empty.getCooldowns().isOnCooldown(STEAM_CANNON.get()));
        // One plus one canister is short of the three a charged shot takes, so none is taken and
        // no shot spawns; the two lever clicks come from this and the failed use above.
        SteamCannonItem.fireCharged(short1);
        assertEquals(List.of(1, 1), canisters(short1));
        assertEquals(List.of(SoundEvents.LEVER_CLICK, SoundEvents.LEVER_CLICK), level.sounds);
        assertTrue(shots().isEmpty());
        // Three canisters are taken across stacks in slot order: both from slot 1, then one from
        // slot 2.
        SteamCannonItem.fireCharged(split);
        assertEquals(List.of(0, 4), canisters(split));
        creative.getAbilities().instabuild = true;
        // In creative mode the cannon fires with no canisters, making the second shot in the
        // level.
        assertEquals(InteractionResultHolder.CONSUME, use(creative));
        assertEquals(2, shots().size());
    }

    @Test
    void shotHitsItsTargetForTheShooterThenPuffs() {
        ServerPlayer shooter = gunner(1), target = player(5.5, 0, 0);
        level.addFreshEntity(target);
        use(shooter);
        SteamShot shot = shots().get(0);
        // The target 5 blocks ahead must be hit within 5 ticks; the shot is then removed.
        for (int i = 0; i < 5 && !shot.isRemoved(); i++) Launcher.tick(shot);
        assertTrue(shot.isRemoved());
        // The plain hit leaves health at 11, credits the shooter, knocks the target 0.45 along z
        // and 0.15 up, and bursts 14 cloud particles without an explosion.
        assertEquals(11, target.health);
        assertSame(shooter, target.lastDamageSource.entity());
        assertEquals(0.45, target.getDeltaMovement().z, 0.01);
        assertEquals(0.15, target.getDeltaMovement().y, 1e-6);
        assertTrue(level.particles.stream().anyMatch(p -> p.type().equals(ParticleTypes.CLOUD) && p.count() == 14));
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void chargedShotSmokesMoreHitsHarderAndExplodes() {
        ServerPlayer shooter = player(0.5, 0, 0), target = player(4.5, 0, 0);
        level.addFreshEntity(target);
        SteamShot shot = new SteamShot(level, shooter);
        shot.setCharged(true);
        // The charged shot is built and fired by hand at speed 3.0, skipping the cannon and its
        // canisters.
        shot.shootFromRotation(shooter, 0, 0, 0, 3.0f, 0);
        Launcher.tick(shot);
        // Each tick of a charged flight leaves five smoke and two flame particles at the shot's
        // height.
        assertEquals(List.of(new ServerLevel.Particles(ParticleTypes.CAMPFIRE_COSY_SMOKE, shot.getY(), 5),
                new ServerLevel.Particles(ParticleTypes.SMALL_FLAME, shot.getY(), 2)), level.particles);
        Launcher.tick(shot);
        assertTrue(shot.isRemoved());
        // The charged hit leaves health at 4, doubles the knockback to 0.9 and 0.3, and sets off a
        // TNT-style explosion of radius 1.8.
        assertEquals(4, target.health);
        assertEquals(0.9, target.getDeltaMovement().z, 1e-3);
        assertEquals(0.3, target.getDeltaMovement().y, 1e-6);
        assertEquals(List.of(new ServerLevel.Explosion(1.8f, Level.ExplosionInteraction.TNT)), level.explosions);
    }

    @Test
    void shotLivesSixtyTicksAndKeepsItsChargeThroughSaving() {
        SteamShot shot = new SteamShot(level, player(0.5, 0, 0));
        shot.setCharged(true);
        // The shot lasts 60 ticks and is removed on the 61st.
        for (int i = 0; i < 60; i++) Launcher.tick(shot);
        assertFalse(shot.isRemoved());
        Launcher.tick(shot);
        assertTrue(shot.isRemoved());
        SteamShot loaded = new SteamShot(ModEntities.STEAM_SHOT.get(), level);
        // Saving and loading keeps the charged flag, so the copy still deals the charged 16
        // damage.
        loaded.load(shot.saveWithoutId(new CompoundTag()));
        assertEquals(16, loaded.damage());
    }
}
