// Stand-in for Minecraft's Level: a block map (air where unset) and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * No join event is posted, where NeoForge posts EntityJoinLevelEvent.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    /**
     * Plays nothing; Minecraft sends the sound to nearby players.
     */
    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {}

    public enum ExplosionInteraction { TNT }
}
