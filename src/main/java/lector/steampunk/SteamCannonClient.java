/*
 * Runs steam-cannon charging on the client from the attack key, blocks vanilla left-click actions
 * while the cannon is in the main hand, and draws a charge bar. The static charge and wasHeld
 * fields carry state between ticks. The tick handler updates them, and the render layer only reads
 * charge.
 */
package lector.steampunk;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-side charged fire. While the attack key is held with a loaded cannon out,
 * the charge grows; releasing after a full charge sends {@link ModNetwork.FireCharged}.
 * A bar above the hotbar shows the charge.
 */
@EventBusSubscriber(modid = "steampunk", value = Dist.CLIENT)
public final class SteamCannonClient {
    private SteamCannonClient() {}

    /**
     * Counts the ticks the attack key has been held while charging, capped at
     * SteamCannonItem.CHARGE_TICKS. At zero, no bar is drawn.
     */
    private static int charge;
    /**
     * Records whether charging was active on the previous tick, so a release is detected as the
     * change from true to false.
     */
    private static boolean wasHeld;

    private static boolean holdsCannon(LocalPlayer player) {
        return player.getMainHandItem().getItem() instanceof SteamCannonItem;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Opening any screen, switching away from the cannon or leaving the world drops any
        // charge, partial or full, without firing.
        if (player == null || mc.screen != null || !holdsCannon(player)) {
            charge = 0;
            wasHeld = false;
            return;
        }
        boolean coolingDown = player.getCooldowns()
                .isOnCooldown(player.getMainHandItem().getItem());
        // A cannon you can't even load (or one in cooldown) must not charge.
        boolean canCharge = !coolingDown && SteamCannonItem.countAmmo(player) >= SteamCannonItem.AMMO_CHARGED;
        // Running out of canisters or entering cooldown mid-hold turns held false, which is
        // handled exactly like letting go of the key.
        boolean held = mc.options.keyAttack.isDown() && canCharge;
        if (held) {
            // At 20 ticks per second the 40-tick charge fills in two seconds, then stays full
            // while the key is held.
            if (charge < SteamCannonItem.CHARGE_TICKS) {
                charge++;
            }
        } else {
            // Released: a full charge fires; anything short fizzles quietly.
            if (wasHeld && charge >= SteamCannonItem.CHARGE_TICKS) {
                PacketDistributor.sendToServer(new ModNetwork.FireCharged());
            }
            charge = 0;
        }
        wasHeld = held;
    }

    @SubscribeEvent
    public static void onAttackInput(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        // onClientTick still reads the attack key's state directly, so cancelling the event here
        // stops mining and hitting without stopping the charge.
        if (event.isAttack() && mc.player != null && holdsCannon(mc.player)) {
            // Holding the trigger charges; it must not mine blocks or arm swings.
            event.setSwingHand(false);
            event.setCanceled(true);
        }
    }

    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath("steampunk", "steam_charge"),
                SteamCannonClient::renderChargeBar);
    }

    private static void renderChargeBar(GuiGraphics graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        if (charge <= 0 || mc.player == null || mc.options.hideGui) {
            return;
        }
        int barWidth = 80;
        int barHeight = 5;
        // The 80 by 5 bar is centred horizontally and sits 62 pixels above the bottom edge. At
        // charge 20, progress is 0.5 and the fill is 40 pixels wide.
        int x = (graphics.guiWidth() - barWidth) / 2;
        int y = graphics.guiHeight() - 62;
        float progress = Math.min(1.0f, charge / (float) SteamCannonItem.CHARGE_TICKS);
        boolean ready = progress >= 1.0f;
        // A one-pixel backing frame is filled first, then the progress fill, which switches colour
        // once the charge is full.
        graphics.fill(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xC0000000);
        graphics.fill(x, y, x + Math.round(barWidth * progress), y + barHeight,
                ready ? 0xFF7CE8E0 : 0xFFD8A24A);
    }
}
