/*
 * An armor piece bound to one ArmorTier, which supplies its material, durability multiplier and
 * tooltip keys. SteampunkArmorEvents reads the tier back through getTier to scale the set's haste.
 */
package lector.steampunk;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Armor item with a tooltip describing the tier's perk.
 */
public class SteampunkArmorItem extends ArmorItem {

    private final ArmorTier tier;

    public SteampunkArmorItem(ArmorTier tier, ArmorItem.Type type) {
        // Durability is the type's base value times the tier's multiplier, so pieces of one tier
        // differ by slot.
        super(tier.material(), type,
                new Item.Properties().durability(type.getDurability(tier.durabilityMultiplier())));
        this.tier = tier;
    }

    public ArmorTier getTier() {
        return tier;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(tier.tooltipKey("flavor"))
                .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        tooltip.add(Component.translatable(tier.tooltipKey("bonus")).withStyle(ChatFormatting.GRAY));
        // Only boots get the steam line, matching the sprint puffs, which check only the feet
        // slot.
        if (getType() == Type.BOOTS) {
            tooltip.add(Component.translatable("tooltip.steampunk.boots_steam").withStyle(ChatFormatting.GRAY));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
