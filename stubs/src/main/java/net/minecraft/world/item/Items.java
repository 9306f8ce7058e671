// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item COPPER_INGOT = new Item(new Item.Properties()), DIAMOND = new Item(new Item.Properties());
}
