// Stand-in for Minecraft's ItemStack; item tags come from data/<ns>/tags/item/.
package net.minecraft.world.item;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final Map<TagKey<Item>, JsonArray> TAGS = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for EMPTY, where Minecraft gives air.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item other) { return item == other; }
    public boolean isCorrectToolForDrops(BlockState state) { return item.isCorrectToolForDrops(this, state); }

    // Each tag file is read once, on its first check.
    public boolean is(TagKey<Item> tag) {
        JsonArray values = TAGS.computeIfAbsent(tag, key -> {
            var in = ItemStack.class.getResourceAsStream("/data/" + key.location().namespace() + "/tags/item/" + key.location().path() + ".json");
            return in == null ? new JsonArray() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values");
        });
        // Only literal item ids match; entries naming other tags or written as objects never do,
        // unlike Minecraft's resolved tags.
        return item != null && values.contains(new JsonPrimitive(BuiltInRegistries.getKey(Registries.ITEM, item).toString()));
    }
}
