// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Plain id strings, not SoundEvent objects.
     */
    public static final String ARMOR_EQUIP_IRON = "item.armor.equip_iron";
    public static final String ARMOR_EQUIP_DIAMOND = "item.armor.equip_diamond";
    public static final String LEVER_CLICK = "block.lever.click";
    public static final String FIRE_EXTINGUISH = "block.fire.extinguish";
}
