// Stand-in for Minecraft's LocalPlayer: shares what the server syncs.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(Level level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
        // Shares the server player's objects directly, where a real client keeps its own synced
        // copies.
        inventory = serverPlayer.getInventory();
        abilities = serverPlayer.getAbilities();
        cooldowns = serverPlayer.getCooldowns();
    }
}
