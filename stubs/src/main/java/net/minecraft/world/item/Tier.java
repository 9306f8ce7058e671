// Stand-in for Minecraft's Tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps only getIncorrectBlocksForDrops of Minecraft's Tier methods.
 */
public interface Tier {
    TagKey<BlockState> getIncorrectBlocksForDrops();
}
