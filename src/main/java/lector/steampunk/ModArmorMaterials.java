/*
 * Registers the two armor materials that ArmorTier refers to. Each material has per-slot defense,
 * enchantability, an equip sound, a repair item, one texture layer, toughness and knockback
 * resistance. The Holder fields exist as soon as the class loads, but each ArmorMaterial is only
 * built once ARMOR_MATERIALS has run on the mod event bus, so a holder's value is available only
 * after that.
 */
package lector.steampunk;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "steampunk");

    /**
     * The Layer built from each id locates that material's armor textures under the same namespace
     * and path.
     */
    public static final ResourceLocation BRASS_ID =
            ResourceLocation.fromNamespaceAndPath("steampunk", "brass");
    public static final ResourceLocation DIAMOND_BRASS_ID =
            ResourceLocation.fromNamespaceAndPath("steampunk", "diamond_brass");

    public static final Holder<ArmorMaterial> BRASS = ARMOR_MATERIALS.register("brass", () -> new ArmorMaterial(
            Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                // A full four-piece brass set sums to 2 + 5 + 7 + 2 = 16 defense. BODY is a
                // separate fifth type outside the four player slots, so it does not add to that
                // total.
                map.put(ArmorItem.Type.BOOTS, 2);
                map.put(ArmorItem.Type.LEGGINGS, 5);
                map.put(ArmorItem.Type.CHESTPLATE, 7);
                map.put(ArmorItem.Type.HELMET, 2);
                map.put(ArmorItem.Type.BODY, 5);
            }),
            18,
            SoundEvents.ARMOR_EQUIP_IRON,
            () -> Ingredient.of(Items.COPPER_INGOT),
            List.of(new ArmorMaterial.Layer(BRASS_ID)),
            1.0f, 0.0f));

    public static final Holder<ArmorMaterial> DIAMOND_BRASS = ARMOR_MATERIALS.register("diamond_brass", () -> new ArmorMaterial(
            Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                // The four-piece diamond brass set sums to 3 + 6 + 8 + 3 = 20 defense. It has 2.0
                // toughness against brass's 1.0, but a lower enchantability of 12 against 18.
                map.put(ArmorItem.Type.BOOTS, 3);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.CHESTPLATE, 8);
                map.put(ArmorItem.Type.HELMET, 3);
                map.put(ArmorItem.Type.BODY, 11);
            }),
            12,
            SoundEvents.ARMOR_EQUIP_DIAMOND,
            () -> Ingredient.of(Items.DIAMOND),
            List.of(new ArmorMaterial.Layer(DIAMOND_BRASS_ID)),
            2.0f, 0.0f));
}
