/*
 * A pickaxe on the steam drill tier. SteamDrillEvents recognises it by its class and adds the area
 * mining, so this class only sets its attack stats and adds three tooltip lines.
 */
package lector.steampunk;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;

public class SteamDrillItem extends PickaxeItem {

    public SteamDrillItem() {
        // createAttributes takes the tier plus a 1.0 attack damage bonus and a -2.8 attack speed
        // modifier.
        super(ModToolTiers.STEAM_DRILL, new Properties().attributes(
                DiggerItem.createAttributes(ModToolTiers.STEAM_DRILL, 1.0f, -2.8f)));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.steampunk.steam_drill.flavor")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        tooltip.add(Component.translatable("tooltip.steampunk.steam_drill.area")
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.steampunk.steam_drill.sneak")
                .withStyle(ChatFormatting.DARK_GRAY));
        // Called last so that the default lines follow the custom ones.
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
