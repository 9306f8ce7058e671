// Stand-in for NeoForge's SimpleTier.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The other values are only record accessors in this stub, not Tier methods as in NeoForge.
 */
public record SimpleTier(TagKey<BlockState> incorrectBlocksForDrops, int uses, float speed, float attackDamageBonus,
                         int enchantmentValue, Supplier<Ingredient> repairIngredient) implements Tier {
    @Override
    public TagKey<BlockState> getIncorrectBlocksForDrops() {
        return incorrectBlocksForDrops;
    }
}
