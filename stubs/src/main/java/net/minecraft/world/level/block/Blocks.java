// Stand-in for Minecraft's Blocks: five blocks with their vanilla tags.
package net.minecraft.world.level.block;

import static net.minecraft.tags.BlockTags.INCORRECT_FOR_IRON_TOOL;
import static net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    /**
     * Dirt carries no tags here, though Minecraft puts it in mineable/shovel.
     */
    public static final BlockState AIR = new BlockState("air", 0, Set.of()),
            STONE = new BlockState("stone", 1.5f, Set.of(MINEABLE_WITH_PICKAXE)),
            DIRT = new BlockState("dirt", 0.5f, Set.of()),
            OBSIDIAN = new BlockState("obsidian", 50, Set.of(MINEABLE_WITH_PICKAXE, INCORRECT_FOR_IRON_TOOL)),
            BEDROCK = new BlockState("bedrock", -1, Set.of());
}
