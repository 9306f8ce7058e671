// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;

public record BlockState(String name, float destroySpeed, Set<TagKey<BlockState>> tags) {
    /**
     * Air is matched by name in this stub, while Minecraft reads it from the block's properties.
     */
    public boolean isAir() { return name.equals("air"); }
    public float getDestroySpeed(LevelAccessor level, BlockPos pos) { return destroySpeed; }
    public boolean is(TagKey<BlockState> tag) { return tags.contains(tag); }
}
