/*
 * Turns a block broken with a SteamDrillItem into a 3×3 dig. It finds which face of the block the
 * player was mining, lays out the eight neighbours in the plane of that face, and destroys each
 * one the tool could harvest. Sneaking skips the area dig, and a static flag keeps the breaks it
 * makes from triggering it again.
 */
package lector.steampunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = Steampunk.MODID)
public final class SteamDrillEvents {

    private SteamDrillEvents() {
    }

    /**
     * Re-entrancy guard: destroyBlock raises a new BreakEvent for each neighbour, and without this
     * flag each of those would start its own 3×3 dig.
     */
    private static boolean breakingArea = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (breakingArea) return;

        Player player = event.getPlayer();
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        // Sneaking breaks only the single block.
        if (player.isShiftKeyDown()) return;

        ItemStack tool = player.getMainHandItem();
        if (!(tool.getItem() instanceof SteamDrillItem)) return;
        if (!(event.getLevel() instanceof Level level)) return;

        Direction face = lookedAtFace(player, event.getPos());
        breakingArea = true;
        try {
            for (BlockPos pos : area(event.getPos(), face)) {
                if (canDrill(level, pos, tool)) {
                    serverPlayer.gameMode.destroyBlock(pos);
                }
            }
        } finally {
            // Cleared in finally so that an exception during one break cannot leave area mining
            // switched off for good.
            breakingArea = false;
        }
    }

    /**
     * Casts a 6-block ray that ignores fluids. If it lands on the broken block, the hit face is
     * used. Otherwise the face opposite the player's horizontal facing is used, which always lies
     * on the X or Z axis.
     */
    private static Direction lookedAtFace(Player player, BlockPos origin) {
        HitResult hit = player.pick(6.0, 0.0f, false);
        if (hit instanceof BlockHitResult blockHit && blockHit.getBlockPos().equals(origin)) {
            return blockHit.getDirection();
        }
        return player.getDirection().getOpposite();
    }

    private static List<BlockPos> area(BlockPos center, Direction facing) {
        List<BlockPos> blocks = new ArrayList<>(8);
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // The centre is skipped because the event's own break removes it, which leaves
                // eight positions. For face UP at (10,64,10), the Y case yields (9..11, 64, 9..11)
                // without the centre.
                if (a == 0 && b == 0) continue;
                BlockPos pos = switch (facing.getAxis()) {
                    case Y -> center.offset(a, 0, b);
                    case X -> center.offset(0, a, b);
                    case Z -> center.offset(a, b, 0);
                };
                blocks.add(pos);
            }
        }
        return blocks;
    }

    private static boolean canDrill(Level level, BlockPos pos, ItemStack tool) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        // A negative destroy speed marks an unbreakable block.
        if (state.getDestroySpeed(level, pos) < 0) return false;
        return tool.isCorrectToolForDrops(state);
    }
}
