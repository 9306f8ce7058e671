// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final Tier tier;
    private final TagKey<BlockState> blocks;

    public DiggerItem(Tier tier, TagKey<BlockState> blocks, Properties properties) {
        super(properties);
        this.tier = tier;
        this.blocks = blocks;
    }

    /**
     * Returns null, where Minecraft returns the tool's attribute modifiers.
     */
    public static Object createAttributes(Tier tier, float attackDamage, float attackSpeed) { return null; }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.is(blocks) && !state.is(tier.getIncorrectBlocksForDrops());
    }
}
