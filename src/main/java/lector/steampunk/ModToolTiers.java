package lector.steampunk;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    // Mines what iron mines; repaired with copper ingots.
    public static final Tier STEAM_DRILL = new SimpleTier(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            420,
            9.0f,
            1.0f,
            15,
            () -> Ingredient.of(Items.COPPER_INGOT));
}
