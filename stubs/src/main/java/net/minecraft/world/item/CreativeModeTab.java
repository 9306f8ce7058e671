// Stand-in for Minecraft's CreativeModeTab and its builder.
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
    private List<ResourceLocation> tabsBefore = List.of();
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Consumer<Item>> displayItems;

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public List<ResourceLocation> getTabsBefore() {
        return tabsBefore;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        public Builder withTabsBefore(ResourceLocation... tabs) {
            tab.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder displayItems(BiConsumer<Object, Consumer<Item>> generator) {
            tab.displayItems = generator;
            return this;
        }

        public CreativeModeTab build() {
            return tab;
        }
    }
}
