// Stand-in for Minecraft's CreativeModeTab, its own builder.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    private Component title;
    private List<ResourceLocation> tabsBefore;
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Consumer<Item>> displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab build() { return this; }
    public Component getDisplayName() { return title; }
    public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
    public ItemStack getIconItem() { return icon.get(); }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Runs the generator on each call with null parameters, where Minecraft passes display
        // parameters and keeps the built contents.
        displayItems.accept(null, items::add);
        return items;
    }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab withTabsBefore(ResourceLocation... tabs) {
        tabsBefore = List.of(tabs);
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab displayItems(BiConsumer<Object, Consumer<Item>> generator) {
        displayItems = generator;
        return this;
    }
}
