// Stand-in for Minecraft's ItemStack; item tags are read from data/<ns>/tags/item/<path>.json.
package net.minecraft.world.item;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean is(TagKey<Item> tag) {
        InputStream in = ItemStack.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/item/"
                + tag.location().path() + ".json");
        if (item == null || in == null) return false;
        String id = String.valueOf(BuiltInRegistries.getKey(Registries.ITEM, item));
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonArray("values").contains(new JsonPrimitive(id));
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return item.isCorrectToolForDrops(this, state);
    }
}
