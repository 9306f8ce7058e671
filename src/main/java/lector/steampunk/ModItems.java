/*
 * Registers the mod's items: eight armor pieces across the two ArmorTier sets, an upgrade
 * template, the steam drill and cannon, and the canister the cannon uses as ammo. Each field is a
 * deferred handle whose item is only constructed when ITEMS runs on the mod event bus, so get()
 * works only after that.
 */
package lector.steampunk;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("steampunk");

    /**
     * Goggles take the HELMET slot. All four pieces of a set share one ArmorTier, so they get the
     * same material and tier values.
     */
    public static final DeferredItem<ArmorItem> BRASS_GOGGLES = armor("brass_goggles", ArmorTier.BRASS, ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> BRASS_CHESTPLATE = armor("brass_chestplate", ArmorTier.BRASS, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> BRASS_LEGGINGS = armor("brass_leggings", ArmorTier.BRASS, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<ArmorItem> BRASS_BOOTS = armor("brass_boots", ArmorTier.BRASS, ArmorItem.Type.BOOTS);

    public static final DeferredItem<ArmorItem> DIAMOND_BRASS_GOGGLES = armor("diamond_brass_goggles", ArmorTier.DIAMOND_BRASS, ArmorItem.Type.HELMET);
    public static final DeferredItem<ArmorItem> DIAMOND_BRASS_CHESTPLATE = armor("diamond_brass_chestplate", ArmorTier.DIAMOND_BRASS, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<ArmorItem> DIAMOND_BRASS_LEGGINGS = armor("diamond_brass_leggings", ArmorTier.DIAMOND_BRASS, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<ArmorItem> DIAMOND_BRASS_BOOTS = armor("diamond_brass_boots", ArmorTier.DIAMOND_BRASS, ArmorItem.Type.BOOTS);

    /**
     * Registered as plain items with default properties and no behaviour of their own.
     */
    public static final DeferredItem<Item> BRASS_UPGRADE_TEMPLATE = ITEMS.registerSimpleItem("brass_upgrade_template");

    public static final DeferredItem<Item> STEAM_DRILL = ITEMS.register("steam_drill", SteamDrillItem::new);
    public static final DeferredItem<Item> STEAM_CANNON = ITEMS.register("steam_cannon", SteamCannonItem::new);
    public static final DeferredItem<Item> STEAM_CANISTER = ITEMS.registerSimpleItem("steam_canister");

    /**
     * Wrapping the constructor in a supplier means SteampunkArmorItem is only created during
     * registration. Each name must be unique within ITEMS, which rejects a repeated name.
     */
    private static DeferredItem<ArmorItem> armor(String name, ArmorTier tier, ArmorItem.Type type) {
        return ITEMS.register(name, () -> new SteampunkArmorItem(tier, type));
    }
}
