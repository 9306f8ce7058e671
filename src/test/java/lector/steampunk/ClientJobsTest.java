/*
 * Drives the mod's client side with Launcher.clientTick while the attack key is held or released,
 * then checks what reaches the server player: canisters used, shot entities in the level, recoil
 * and cooldowns. The client player is built over the same server player, so the inventory and
 * cooldowns it reads are the ones the assertions inspect. Each test starts from connect, which
 * puts a cannon in slot 0 and five canisters in slot 1. Charge progress is also read back through
 * the fills that renderGui records.
 */
package lector.steampunk;

import static lector.steampunk.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.network.PacketDistributor;

class ClientJobsTest extends LoadedMod {
    final ServerLevel level = new ServerLevel();
    /**
     * Minecraft.getInstance is one static object shared by all tests, so any test that changes
     * screen or hideGui sets it back before it ends.
     */
    final Minecraft mc = Minecraft.getInstance();
    final ServerPlayer server = new ServerPlayer(level);

    @BeforeEach
    void connect() {
        // Releasing the key and ticking once with no player clears the key state left by the
        // previous test before the new player is attached.
        mc.player = null;
        mc.options.keyAttack.setDown(false);
        Launcher.clientTick();
        server.getInventory().items.set(0, new ItemStack(STEAM_CANNON.get()));
        server.getInventory().items.set(1, new ItemStack(STEAM_CANISTER.get(), 5));
        // The client player sits on a client level (true) over the server player, so it reads the
        // same inventory, abilities and cooldowns the assertions check.
        mc.player = new LocalPlayer(new Level(true), server);
    }

    /**
     * Presses attack and runs the given number of client ticks; in these tests 40 held ticks make
     * a full charge and 39 do not.
     */
    void hold(int ticks) {
        mc.options.keyAttack.setDown(true);
        for (int i = 0; i < ticks; i++) Launcher.clientTick();
    }

    /**
     * The tick with the key up is where the tests expect a full charge to reach the server as a
     * charged shot.
     */
    void release() {
        mc.options.keyAttack.setDown(false);
        Launcher.clientTick();
    }

    int canisters() { return server.getInventory().items.get(1).getCount(); }

    @Test
    void releasingAFullChargeFiresAChargedShotOnTheServer() {
        hold(40);
        release();
        // Five canisters minus the three a charged shot takes leaves two.
        assertEquals(2, canisters());
        SteamShot shot = (SteamShot) level.entities.get(0);
        assertEquals(16, shot.damage());
        assertEquals(3.0, shot.getDeltaMovement().length(), 1e-6);
        assertEquals(-0.5, server.getDeltaMovement().z, 1e-6);
        // The charged cooldown lasts 200 ticks: still set after 199 server ticks and gone after
        // the 200th.
        for (int i = 0; i < 199; i++) Launcher.tick(server);
        assertTrue(server.getCooldowns().isOnCooldown(STEAM_CANNON.get()));
        Launcher.tick(server);
        assertFalse(server.getCooldowns().isOnCooldown(STEAM_CANNON.get()));
    }

    @Test
    void attackingWithTheCannonIsCancelledWithoutASwing() {
        // With the cannon selected, the attack is cancelled without a swing, the cannon cannot
        // attack blocks and onLeftClickEntity returns true.
        var attack = Launcher.pressAttack();
        assertTrue(attack.isCanceled());
        assertFalse(attack.shouldSwingHand());
        assertFalse(STEAM_CANNON.get().canAttackBlock(Blocks.STONE, level, new BlockPos(0, 0, 0), server));
        assertTrue(STEAM_CANNON.get().onLeftClickEntity(new ItemStack(STEAM_CANNON.get()), server, server));
        // With the canister slot selected the attack goes through again.
        server.getInventory().selected = 1;
        assertFalse(Launcher.pressAttack().isCanceled());
    }

    @Test
    void chargeBarShowsTheChargeAboveTheHotbar() {
        hold(20);
        var bar = Launcher.renderGui(320, 240).fills();
        // On a 320x240 screen the background spans x 119 to 201, and the fill starts one pixel
        // inside it; after 20 of 40 ticks the fill ends at x 160, half of its 80 pixels.
        assertArrayEquals(new int[] {119, 177, 201, 184, 0xC0000000}, bar.get(0));
        assertArrayEquals(new int[] {120, 178, 160, 183, 0xFFD8A24A}, bar.get(1));
        hold(20);
        // At 40 ticks the fill covers all 80 pixels to x 200 and changes colour.
        assertArrayEquals(new int[] {120, 178, 200, 183, 0xFF7CE8E0}, Launcher.renderGui(320, 240).fills().get(1));
        mc.options.hideGui = true;
        assertTrue(Launcher.renderGui(320, 240).fills().isEmpty());
        mc.options.hideGui = false;
    }

    @Test
    void anEarlyReleaseAScreenOrAnotherItemDropsTheCharge() {
        // Three ways to lose a charge, each followed by a release: letting go one tick early,
        // opening a screen, and selecting another slot; none of them fires.
        hold(39);
        release();
        hold(40);
        mc.screen = new Object();
        Launcher.clientTick();
        mc.screen = null;
        release();
        hold(40);
        server.getInventory().selected = 2;
        Launcher.clientTick();
        server.getInventory().selected = 0;
        release();
        assertEquals(5, canisters());
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void tooFewCanistersNeverChargeAndTheServerRefusesDuringCooldown() {
        // Two canisters are fewer than the three a charged shot takes, so holding builds no charge
        // and no bar is drawn.
        server.getInventory().items.set(1, new ItemStack(STEAM_CANISTER.get(), 2));
        hold(40);
        assertTrue(Launcher.renderGui(320, 240).fills().isEmpty());
        release();
        server.getInventory().items.set(1, new ItemStack(STEAM_CANISTER.get(), 5));
        // Sending the packet directly skips the client, so only the server's cooldown check stops
        // the shot here.
        server.getCooldowns().addCooldown(STEAM_CANNON.get(), 200);
        PacketDistributor.sendToServer(new ModNetwork.FireCharged());
        assertEquals(5, canisters());
        assertTrue(level.entities.isEmpty());
    }
}
