// Stand-in for Minecraft's ItemStack; item tags come from data/<ns>/tags/item/.
package net.minecraft.world.item;

import java.io.InputStreamReader;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item other) { return item == other; }
    public boolean isCorrectToolForDrops(BlockState state) { return item.isCorrectToolForDrops(this, state); }

    public boolean is(TagKey<Item> tag) {
        var in = ItemStack.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/item/" + tag.location().path() + ".json");
        return item != null && in != null && JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()
                .getAsJsonArray("values").contains(new JsonPrimitive(BuiltInRegistries.getKey(Registries.ITEM, item).toString()));
    }
}
