// Stand-in for Minecraft's ServerPlayer: breaks blocks through BlockEvent.BreakEvent.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final GameMode gameMode = new GameMode();

    public ServerPlayer(ServerLevel level) { super(level); }

    public class GameMode {
        public boolean destroyBlock(BlockPos pos) {
            if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level(), pos, ServerPlayer.this)).isCanceled()) return false;
            // Sets air with no drops or tool checks, unlike the real game mode.
            level().setBlock(pos, Blocks.AIR);
            return true;
        }
    }
}
