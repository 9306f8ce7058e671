// Stand-in for Minecraft's Stats: stats are not kept.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType ITEM_USED = new StatType();

    public static final class StatType {
        /**
         * Returns the item itself, not a Stat.
         */
        public Object get(Item item) { return item; }
    }
}
