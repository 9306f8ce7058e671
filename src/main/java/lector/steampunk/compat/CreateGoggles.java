package lector.steampunk.compat;

import com.simibubi.create.content.equipment.goggles.GogglesItem;

import lector.steampunk.ModTags;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

/**
 * Кладёт наш предикат в GogglesItem.addIsWearingPredicate, чтобы
 * игрок в шлеме из тега #steampunk:goggles считался носящим
 * очки инженера Create.
 *
 * ЭТОТ класс импортирует классы Create, поэтому его нельзя касаться
 * из кода, который может выполниться при отсутствии Create —
 * только через CreateCompat#setup, после проверки по ModList.
 */
final class CreateGoggles {

    private CreateGoggles() {}

    /**
     * Only CreateCompat.setup may call this, after its ModList check.
     */
    static void register() {
        GogglesItem.addIsWearingPredicate(CreateGoggles::isWearingOurGoggles);
    }

    private static boolean isWearingOurGoggles(Player player) {
        // A null player counts as not wearing; an empty head slot fails the tag check, so it
        // returns false too.
        return player != null
            && player.getItemBySlot(EquipmentSlot.HEAD).is(ModTags.GOGGLES);
    }
}
