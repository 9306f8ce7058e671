/*
 * Applies the armor set's effects from each server-side player tick. Once a second, a full set of
 * four SteampunkArmorItem pieces grants haste at the strength of its lowest tier. Every fourth
 * tick, a player sprinting on the ground in such boots leaves steam puffs.
 */
package lector.steampunk;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = Steampunk.MODID)
public final class SteampunkArmorEvents {

    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private SteampunkArmorEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Client ticks stop here, so effects and particles come only from the server.
        if (!(player.level() instanceof ServerLevel level)) return;

        // Full set refreshes haste once a second, scaled by its weakest piece
        if (player.tickCount % 20 == 0) {
            ArmorTier tier = fullSetTier(player);
            if (tier != null) {
                // The effect lasts 240 ticks and is refreshed every 20, so it never lapses while
                // the set is worn and ends at most 12 seconds after a piece comes off. It is
                // ambient, hides particles and shows its icon.
                player.addEffect(new MobEffectInstance(
                        MobEffects.DIG_SPEED, 240, tier.hasteAmplifier(), true, false, true));
            }
        }

        // Steam puffs from the boots while sprinting on the ground
        if (player.tickCount % 4 == 0 && player.isSprinting() && player.onGround()
                && player.getItemBySlot(EquipmentSlot.FEET).getItem() instanceof SteampunkArmorItem) {
            level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                    player.getX(), player.getY() + 0.1, player.getZ(), 2, 0.15, 0.0, 0.15, 0.005);
        }
    }

    /**
     * Returns null as soon as any slot lacks a piece, otherwise the tier with the smallest
     * ordinal. A helmet of ordinal 2 with three pieces of ordinal 1 gives ordinal 1.
     */
    private static ArmorTier fullSetTier(Player player) {
        ArmorTier lowest = null;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            if (!(player.getItemBySlot(slot).getItem() instanceof SteampunkArmorItem armor)) return null;
            if (lowest == null || armor.getTier().ordinal() < lowest.ordinal()) {
                lowest = armor.getTier();
            }
        }
        return lowest;
    }
}
