// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockTags {
    /**
     * Typed TagKey<BlockState> in this stub, while Minecraft's block tags are TagKey<Block>.
     */
    public static final TagKey<BlockState> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe"),
            INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool");

    private static TagKey<BlockState> create(String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
