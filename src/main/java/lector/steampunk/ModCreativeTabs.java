/*
 * Registers one creative-menu tab for the mod, placed after the vanilla Combat tab. It shows the
 * brass goggles as its icon and lists each of the twelve items that ModItems registers.
 */
package lector.steampunk;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "steampunk");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.steampunk"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ModItems.BRASS_GOGGLES.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Entries appear in this accept order: each tier is grouped from goggles
                        // to boots, followed by the template, the tools and the ammo. A newly
                        // registered item shows up in this tab only if it is also added here.
                        output.accept(ModItems.BRASS_GOGGLES.get());
                        output.accept(ModItems.BRASS_CHESTPLATE.get());
                        output.accept(ModItems.BRASS_LEGGINGS.get());
                        output.accept(ModItems.BRASS_BOOTS.get());
                        output.accept(ModItems.DIAMOND_BRASS_GOGGLES.get());
                        output.accept(ModItems.DIAMOND_BRASS_CHESTPLATE.get());
                        output.accept(ModItems.DIAMOND_BRASS_LEGGINGS.get());
                        output.accept(ModItems.DIAMOND_BRASS_BOOTS.get());
                        output.accept(ModItems.BRASS_UPGRADE_TEMPLATE.get());
                        output.accept(ModItems.STEAM_DRILL.get());
                        output.accept(ModItems.STEAM_CANNON.get());
                        output.accept(ModItems.STEAM_CANISTER.get());
                    })
                    .build());
}
