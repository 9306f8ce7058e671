// Stand-in for Minecraft's Blocks: the five blocks the drill meets, with their vanilla tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final BlockState AIR = new BlockState("air", 0, Set.of());
    public static final BlockState STONE = new BlockState("stone", 1.5f, Set.of(BlockTags.MINEABLE_WITH_PICKAXE));
    public static final BlockState DIRT = new BlockState("dirt", 0.5f, Set.of());
    public static final BlockState OBSIDIAN = new BlockState("obsidian", 50,
            Set.of(BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.INCORRECT_FOR_IRON_TOOL));
    public static final BlockState BEDROCK = new BlockState("bedrock", -1, Set.of());
}
