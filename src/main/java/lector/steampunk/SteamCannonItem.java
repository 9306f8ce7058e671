/*
 * Implements the steam cannon. Right-clicking fires a normal shot, and fireCharged fires a
 * stronger shot when the server receives the client's charge packet. Both paths count and remove
 * canisters from the main inventory, spawn a SteamShot, push the player backward and put the item
 * on cooldown; creative players fire without using canisters. Melee use is blocked so that
 * left-click stays free for charging.
 */
package lector.steampunk;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** A canister-fed steam cannon: single shots on use, charged shots from a held attack. */
public class SteamCannonItem extends Item {
    /**
     * A normal shot's cooldown is 30 ticks, or one and a half seconds. SPEED and INACCURACY are
     * passed to shootFromRotation as velocity and spread.
     */
    private static final int COOLDOWN_TICKS = 30;
    private static final float SPEED = 2.2f;
    private static final float INACCURACY = 0.8f;
    public static final int AMMO_NORMAL = 1;

    public SteamCannonItem() {
        super(new Item.Properties().stacksTo(1));
    }

    /** How many steam canisters the player carries (creative players have unlimited). */
    public static int countAmmo(Player player) {
        // Returning Integer.MAX_VALUE lets every ammo comparison pass in creative mode without
        // scanning the inventory.
        if (player.getAbilities().instabuild) {
            return Integer.MAX_VALUE;
        }
        int total = 0;
        // Only the main inventory list is scanned, so canisters held in the offhand are not
        // counted.
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(ModItems.STEAM_CANISTER.get())) {
                total += stack.getCount();
            }
        }
        return total;
    }

    private static boolean consumeAmmo(Player player, int rounds) {
        if (player.getAbilities().instabuild) {
            return true;
        }
        // Checking the count first means a shortfall removes nothing, rather than draining part of
        // the ammo.
        if (countAmmo(player) < rounds) {
            return false;
        }
        int remaining = rounds;
        // Canisters are taken in slot order. For 3 rounds with stacks of 2 and 5, the first stack
        // empties and the second drops to 4.
        for (ItemStack stack : player.getInventory().items) {
            if (remaining <= 0) {
                break;
            }
            if (stack.is(ModItems.STEAM_CANISTER.get())) {
                int take = Math.min(remaining, stack.getCount());
                stack.shrink(take);
                remaining -= take;
            }
        }
        return true;
    }

    private static void clickEmpty(Level level, Player player) {
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 0.7f, 0.7f);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // This check runs on both client and server, so neither side starts a shot without a
        // canister.
        if (countAmmo(player) < AMMO_NORMAL) {
            clickEmpty(level, player);
            return InteractionResultHolder.fail(stack);
        }
        // Only the server spends ammo, spawns the shot and applies recoil. The cooldown below is
        // set on both sides, which is how SteamCannonClient sees it.
        if (!level.isClientSide()) {
            consumeAmmo(player, AMMO_NORMAL);
            SteamShot shot = new SteamShot(level, player);
            shot.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, SPEED, INACCURACY);
            level.addFreshEntity(shot);
            recoil(player, 0.22);
        }
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 1.0f, 0.6f);
        player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
        player.awardStat(Stats.ITEM_USED.get(this));
        // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * A charged shot needs 40 ticks of held charge and spends 3 canisters. It flies at 3.0 with no
     * spread, then puts the cannon on a 200-tick, ten-second cooldown.
     */
    private static final int CHARGED_COOLDOWN_TICKS = 200;
    private static final float CHARGED_SPEED = 3.0f;
    public static final int CHARGE_TICKS = 40;
    public static final int AMMO_CHARGED = 3;

    /** Server-side charged fire, resolved from the player's main hand. */
    public static void fireCharged(Player player) {
        ItemStack stack = player.getMainHandItem();
        // The packet carries no data, so the cannon and its cooldown are re-checked here against
        // the player's current main hand.
        if (!(stack.getItem() instanceof SteamCannonItem cannon)
                || player.getCooldowns().isOnCooldown(cannon)) {
            return;
        }
        Level level = player.level();
        // consumeAmmo checks the count itself, so a player who has run short since the client's
        // check only hears the empty click.
        if (!consumeAmmo(player, AMMO_CHARGED)) {
            clickEmpty(level, player);
            return;
        }
        SteamShot shot = new SteamShot(level, player);
        shot.setCharged(true);
        shot.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, CHARGED_SPEED, 0.0f);
        level.addFreshEntity(shot);
        recoil(player, 0.5);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 1.2f, 0.35f);
        player.getCooldowns().addCooldown(cannon, CHARGED_COOLDOWN_TICKS);
        player.awardStat(Stats.ITEM_USED.get(cannon));
    }

    private static void recoil(Player player, double strength) {
        Vec3 look = player.getLookAngle();
        // The push goes opposite the horizontal look direction, plus a small lift. A level look
        // along -z at strength 0.22 pushes +0.22 on z. Setting hurtMarked makes the server send
        // the new velocity to the player's client.
        player.push(-look.x * strength, 0.08, -look.z * strength);
        player.hurtMarked = true;
    }

    // It's a cannon, not melee: no breaking blocks, no attack swings.
    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return false;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return true; // cancel the attack
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.steampunk.steam_cannon.flavor")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        tooltip.add(Component.translatable("tooltip.steampunk.steam_cannon.stats",
                        9, 1.5f)
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.steampunk.steam_cannon.charged",
                        16, 10)
                .withStyle(ChatFormatting.GRAY));
        // The ammo line takes its numbers from AMMO_NORMAL and AMMO_CHARGED, so the tooltip
        // follows those constants. The other lines pass fixed numbers.
        tooltip.add(Component.translatable("tooltip.steampunk.steam_cannon.ammo",
                        AMMO_NORMAL, AMMO_CHARGED)
                .withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
